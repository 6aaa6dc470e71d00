/*
 * Handles each text change from a MaterialDialog input. It stores the new text in the shared $text
 * reference and then runs $enableConfirmationButtonIf, so the confirm button is re-evaluated
 * against the latest input.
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
import kotlin.jvm.functions.Function2;

public final class ReasonTextListener extends Lambda<Unit> implements Function2<MaterialDialog, CharSequence, Unit> {
    public final Function0 $enableConfirmationButtonIf;
    public final Ref.ObjectRef $text;

    public ReasonTextListener(Function0 function0, QuestionFragment question, Ref.ObjectRef text, Ref.ObjectRef ints, List option) {
        super(2);
        this.$enableConfirmationButtonIf = function0;
        this.$text = text;
    }

    @Override
    public final Unit invoke(MaterialDialog dialogHost, CharSequence charSequence) {
        // A null dialog or a null text throws here, before $text is changed.
        Intrinsics.checkNotNullParameter(dialogHost, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
        // The text must be stored before the invoke, otherwise the check would still see the
        // previous text.
        this.$text.element = charSequence;
        this.$enableConfirmationButtonIf.invoke();
        return Unit.INSTANCE;
    }
}
