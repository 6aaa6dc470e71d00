/*
 * Copies each emitted String into TestFragment's toolbar subtitle TextView, reading the binding
 * again on every change. A null value goes straight to setText, which shows empty text.
 */
package app.test.hilt;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import dev.talladex.testsuite.ui.test.TestFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SubtitleObserver<T> implements Observer<String> {
    public final TestFragment fragment;

    public SubtitleObserver(TestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(String item) {
        TextView textView = TestFragment.getBinding(this.fragment).testToolbarSubtitleTextView;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.testToolbarSubtitleTextView");
        textView.setText(item);
    }
}
