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

/**
 * Positive-button handler of the report dialog. It sends the typed text and the ids of the checked
 * reasons, then shows a confirmation snackbar.
 */
public final class SubmitReportAction extends Lambda<Unit> implements Function1<MaterialDialog, Unit> {
    public final QuestionFragment this$0;
    public final List $selectedReasonIds;

    public SubmitReportAction(QuestionFragment question, Ref.ObjectRef text, Ref.ObjectRef ints, List option) {
        super(1);
        this.this$0 = question;
        this.$selectedReasonIds = option;
    }

    @Override
    public final Unit invoke(MaterialDialog dialogHost) {
        MaterialDialog dialog = dialogHost;
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        QuestionViewModel questionViewModel = this.this$0.getQuestionViewModel();
        String obj = DialogInputExtKt.getInputField(dialog).getText().toString();
        // Reasons are matched to dialog rows by position, so this list must be in the same order
        // as the dialog items.
        Iterable $this$mapNotNull$iv = this.$selectedReasonIds;
        Collection destination$iv$iv = new ArrayList();
        int index$iv = 0;
        for (Object element$iv : $this$mapNotNull$iv) {
            int index2 = index$iv + 1;
            // Stops the int counter from wrapping negative past Integer.MAX_VALUE items.
            if (index$iv < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Reason reason = (Reason) element$iv;
            Intrinsics.checkParameterIsNotNull(dialog, "$this$isItemChecked");
            RecyclerView.Adapter adapter = DialogListExtKt.getListAdapter(dialog);
            // Only this adapter type can report checked state. Any other adapter, including null,
            // throws UnsupportedOperationException before anything is sent.
            if (!(adapter instanceof MultiChoiceDialogAdapter)) {
                StringBuilder append = new StringBuilder("Can't check if item is checked on adapter: ");
                Class name = adapter != null ? adapter.getClass() : null;
                String str = "null";
                if (name != null) {
                    str = name.getName();
                }
                throw new UnsupportedOperationException(append.append(str).toString());
            } else if (((MultiChoiceDialogAdapter) adapter).isItemChecked(index$iv)) {
                Long l = reason.id;
                // A checked reason with a null id is skipped rather than sent.
                if (l != null) {
                    destination$iv$iv.add(l);
                }
            }
            index$iv = index2;
        }
        questionViewModel.reportProblem(obj, (List) destination$iv$iv);
        View view = this.this$0.binding.questionFragmentRootConstraintLayout;
        Intrinsics.checkNotNullExpressionValue(view, "binding.questionFragmentRootConstraintLayout");
        Intrinsics.checkNotNullParameter(view, "view");
        // -1 matches Snackbar.LENGTH_SHORT.
        Snackbar snackbar = Snackbar.make(view, view.getResources().getText(R.string.title_report_sent), -1);
        Intrinsics.checkNotNullExpressionValue(snackbar, "snackbar");
        snackbar.setAnimationMode(0);
        snackbar.show();
        return Unit.INSTANCE;
    }
}
