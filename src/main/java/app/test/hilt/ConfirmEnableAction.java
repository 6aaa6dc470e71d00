/*
 * Enables the dialog's positive button only when $text holds non-null, non-blank text and $ints
 * holds a non-empty int array. When ReasonTextListener and SelectionListener are given the same
 * references and this action as their Function0, they write into the references and call this
 * action. The button state is then recomputed after every text or selection change.
 */
package app.test.hilt;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;

import dev.talladex.testsuite.ui.test.QuestionFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class ConfirmEnableAction extends Lambda<Unit> implements Function0<Unit> {
    public final MaterialDialog $this_enableConfirmationIfInputIsNotBlank;
    public final Ref.ObjectRef $text;
    public final Ref.ObjectRef $ints;

    public ConfirmEnableAction(MaterialDialog dialogHost, QuestionFragment question, Ref.ObjectRef text, Ref.ObjectRef ints, List option) {
        super(0);
        this.$this_enableConfirmationIfInputIsNotBlank = dialogHost;
        this.$text = text;
        this.$ints = ints;
    }

    @Override
    public final Unit invoke() {
        // Example: text "   " with ints {2} disables the button, and text "x" with an empty array
        // disables it too. Text "x" with {0, 3} enables it.
        DialogActionExtKt.setActionButtonEnabled(this.$this_enableConfirmationIfInputIsNotBlank, WhichButton.POSITIVE, this.$text.element != null && !StringsKt.isBlank((CharSequence) this.$text.element) && this.$ints.element != null && ((int[]) this.$ints.element).length != 0);
        return Unit.INSTANCE;
    }
}
