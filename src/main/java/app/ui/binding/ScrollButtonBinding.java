/*
 * Holds the start button and hint text of a test preparation screen inside a NestedScrollView
 * root; bind looks up the button, then the hint, and reports the first missing one by resource
 * name.
 */
package app.ui.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.mikepenz.iconics.view.IconicsTextView;

import dev.talladex.trafficcoderu.R;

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

    // The binding of fragment_test_prepare.
    public static ScrollButtonBinding bind(View rootView) {
        int id;
        // A failed lookup breaks here with id naming that view, so the lookup order decides which
        // id the error reports.
        missingId: {
            id = R.id.startTestButton;
            MaterialButton button = (MaterialButton) rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }

            id = R.id.startTestHintTextView;
            IconicsTextView textView = (IconicsTextView) rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            NestedScrollView root = (NestedScrollView) rootView;
            // The root doubles as scrollView; a root that is not a NestedScrollView fails at the
            // cast above.
            return new ScrollButtonBinding(root, root, button, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
