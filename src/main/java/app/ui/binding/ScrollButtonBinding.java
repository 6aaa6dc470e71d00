package app.ui.binding;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.mikepenz.iconics.view.IconicsTextView;

/**
 * scrollView is a separate argument from rootView, though both are NestedScrollViews; all three
 * fields are final.
 */
public final class ScrollButtonBinding {
    public final NestedScrollView scrollView;

    public final MaterialButton button;

    public final IconicsTextView textView;

    public ScrollButtonBinding(NestedScrollView rootView,
                               NestedScrollView scrollView, MaterialButton button,
                               IconicsTextView textView) {
        this.scrollView = scrollView;
        this.button = button;
        this.textView = textView;
    }
}
