/*
 * Runs when the report dialog is confirmed. It reads the typed text and collects the ids of the
 * reasons whose rows are checked in the dialog's multi-choice list. It passes both to
 * QuestionViewModel.reportProblem and shows a short sliding snackbar. The reason list given to the
 * constructor must be in the same order as the dialog's rows, because each reason is matched to a
 * row only by its position.
 */
package app.test.hilt;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.input.DialogInputExtKt;
import com.afollestad.materialdialogs.internal.list.MultiChoiceDialogAdapter;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.google.android.material.snackbar.Snackbar;

import dev.talladex.testsuite.ui.test.QuestionFragment;
import dev.talladex.testsuite.vm.test.QuestionViewModel;
import dev.talladex.trafficcoderu.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.domain.Reason;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function1;

public final class SubmitReportAction extends Lambda<Unit> implements Function1<MaterialDialog, Unit> {
    public final QuestionFragment this$0;
    public final List $selectedReasonIds;

    public SubmitReportAction(QuestionFragment question, Ref.ObjectRef text, Ref.ObjectRef ints, List option) {
        super(1);
        this.this$0 = question;
        this.$selectedReasonIds = option;
    }

    @Override
    public final Unit invoke(MaterialDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        QuestionViewModel questionViewModel = this.this$0.getQuestionViewModel();
        String reportText = DialogInputExtKt.getInputField(dialog).getText().toString();
        Iterable reasons = this.$selectedReasonIds;
        // Ids are gathered in reason order into a new list, and that list is what reportProblem
        // receives.
        Collection reasonIds = new ArrayList();
        int index = 0;
        for (Object element : reasons) {
            int nextIndex = index + 1;
            // index only goes negative if the count overflows int, and then the loop throws rather
            // than matching the wrong rows.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Reason reason = (Reason) element;
            Intrinsics.checkParameterIsNotNull(dialog, "$this$isItemChecked");
            // The adapter is fetched again for every reason. If the dialog has no list adapter, or
            // its adapter is not a MultiChoiceDialogAdapter, the loop throws
            // UnsupportedOperationException naming the adapter's class, or "null".
            RecyclerView.Adapter adapter = DialogListExtKt.getListAdapter(dialog);
            if (!(adapter instanceof MultiChoiceDialogAdapter)) {
                StringBuilder append = new StringBuilder("Can't check if item is checked on adapter: ");
                Class name = adapter != null ? adapter.getClass() : null;
                String str = "null";
                if (name != null) {
                    str = name.getName();
                }
                throw new UnsupportedOperationException(append.append(str).toString());
            } else if (((MultiChoiceDialogAdapter) adapter).isItemChecked(index)) {
                Long reasonId = reason.id;
                if (reasonId != null) {
                    reasonIds.add(reasonId);
                }
            }
            index = nextIndex;
        }
        // The report is submitted before any feedback is shown, and the snackbar appears even when
        // no reason was checked and the text is empty.
        questionViewModel.reportProblem(reportText, (List) reasonIds);
        View view = this.this$0.binding.questionFragmentRootConstraintLayout;
        Intrinsics.checkNotNullExpressionValue(view, "binding.questionFragmentRootConstraintLayout");
        Intrinsics.checkNotNullParameter(view, "view");
        // The snackbar is attached to the root constraint layout, and its text is read from that
        // view's resources.
        Snackbar snackbar = Snackbar.make(view, view.getResources().getText(R.string.title_report_sent), Snackbar.LENGTH_SHORT);
        Intrinsics.checkNotNullExpressionValue(snackbar, "snackbar");
        snackbar.setAnimationMode(Snackbar.ANIMATION_MODE_SLIDE);
        snackbar.show();
        return Unit.INSTANCE;
    }
}
