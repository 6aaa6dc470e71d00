/*
 * Moves spanned text vertically by a fixed pixel amount, applying the same shift when text is
 * measured and when it is drawn, so the laid-out space matches the drawn position.
 */
package app.ui.appearance;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import kotlin.jvm.internal.Intrinsics;

public final class BaselineShiftSpan extends MetricAffectingSpan {
    public final int shift;

    public BaselineShiftSpan(int shift) {
        this.shift = shift;
    }

    @Override // android.text.style.CharacterStyle
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "textPaint");
        // Adds rather than assigns, so the shift stacks with any other span that changes
        // baselineShift on the same text.
        textPaint.baselineShift += this.shift;
    }

    @Override // android.text.style.MetricAffectingSpan
    public void updateMeasureState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "textPaint");
        textPaint.baselineShift += this.shift;
    }
}
