/*
 * Handles each change of checked items in a multi-choice MaterialDialog. It stores the selected
 * index array in the shared $ints reference and then runs $enableConfirmationButtonIf, so the
 * confirm button follows the new selection.
 */
package app.test.hilt;

import com.afollestad.materialdialogs.MaterialDialog;

import dev.talladex.testsuite.ui.test.QuestionFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class SelectionListener extends Lambda<Unit> implements Function3<MaterialDialog, int[], List<? extends CharSequence>, Unit> {
    public final Function0 $enableConfirmationButtonIf;
    public final Ref.ObjectRef $ints;

    public SelectionListener(Function0 function0, QuestionFragment question, Ref.ObjectRef text, Ref.ObjectRef ints, List option) {
        super(3);
        this.$enableConfirmationButtonIf = function0;
        this.$ints = ints;
    }

    @Override
    public final Unit invoke(MaterialDialog dialogHost, int[] ints, List<? extends CharSequence> items) {
        Intrinsics.checkNotNullParameter(dialogHost, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(ints, "ints");
        Intrinsics.checkNotNullParameter(items, "<anonymous parameter 2>");
        // The array must be stored before the invoke, since the check reads $ints. With
        // ConfirmEnableAction as the check, unchecking the last item stores an empty array, which
        // disables the positive button.
        this.$ints.element = ints;
        this.$enableConfirmationButtonIf.invoke();
        return Unit.INSTANCE;
    }
}
