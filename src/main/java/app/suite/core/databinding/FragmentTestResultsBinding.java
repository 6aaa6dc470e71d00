/*
 * Holds typed references to the views of the test results layout, so a fragment reaches them
 * without repeated lookups. bind searches the inflated root for each required child by id in a
 * fixed order. It either builds the binding, with the root itself cast to FrameLayout, or throws
 * with the resource name of the first id it could not find.
 */
package app.suite.core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import dev.talladex.trafficcoderu.R;

import nl.dionsegijn.konfetti.KonfettiView;

/**
 * View binding of fragment_test_results, written by hand in the shape the view-binding generator
 * gives.
 */
public final class FragmentTestResultsBinding {
    /**
     * This is the rootView passed to bind, not a looked-up child, so it gets no id check; a root
     * of any other class fails the cast in bind with ClassCastException.
     */
    public final FrameLayout rootFrameLayout;
    public final TextView correctAnswersTextView;
    public final MaterialButton doneButton;
    public final TextView explanationTextView;
    public final TextView hintTextView;
    public final KonfettiView konfettiView;
    public final ImageView resultIconImageView;
    public final MaterialButton shareButton;

    /**
     * Stores the views as given with no null checks; going through bind is what guarantees every
     * argument is non-null.
     */
    public FragmentTestResultsBinding(FrameLayout rootFrameLayout, TextView correctAnswersTextView,
            MaterialButton doneButton, TextView explanationTextView, TextView hintTextView,
            KonfettiView konfettiView, ImageView resultIconImageView, MaterialButton shareButton) {
        this.rootFrameLayout = rootFrameLayout;
        this.correctAnswersTextView = correctAnswersTextView;
        this.doneButton = doneButton;
        this.explanationTextView = explanationTextView;
        this.hintTextView = hintTextView;
        this.konfettiView = konfettiView;
        this.resultIconImageView = resultIconImageView;
        this.shareButton = shareButton;
    }

    public static FragmentTestResultsBinding bind(View rootView) {
        // Reassigned before each lookup, so after a break it still names the view that was
        // missing.
        int id;
        // Labeled block: a missing view breaks out to the throw below, and the block's last
        // statement returns, so the throw is reached only through a break.
        missingId: {
            id = R.id.correctAnswersTextView;
            // A view found at this id but of another class throws ClassCastException here rather
            // than the missing-view error.
            TextView correctAnswersTextView = (TextView) rootView.findViewById(id);
            if (correctAnswersTextView == null) {
                break missingId;
            }

            id = R.id.doneButton;
            MaterialButton doneButton = (MaterialButton) rootView.findViewById(id);
            if (doneButton == null) {
                break missingId;
            }

            id = R.id.explanationTextView;
            TextView explanationTextView = (TextView) rootView.findViewById(id);
            if (explanationTextView == null) {
                break missingId;
            }

            id = R.id.hintTextView;
            TextView hintTextView = (TextView) rootView.findViewById(id);
            if (hintTextView == null) {
                break missingId;
            }

            id = R.id.konfettiView;
            KonfettiView konfettiView = (KonfettiView) rootView.findViewById(id);
            if (konfettiView == null) {
                break missingId;
            }

            id = R.id.resultIconImageView;
            ImageView resultIconImageView = (ImageView) rootView.findViewById(id);
            if (resultIconImageView == null) {
                break missingId;
            }

            id = R.id.shareButton;
            MaterialButton shareButton = (MaterialButton) rootView.findViewById(id);
            if (shareButton == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeeded, so every child passed here is
            // non-null.
            return new FragmentTestResultsBinding((FrameLayout) rootView, correctAnswersTextView,
                    doneButton, explanationTextView, hintTextView, konfettiView,
                    resultIconImageView, shareButton);
        }
        // getResourceName turns the int id into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers never get a partial binding: for example, a layout lacking shareButton fails
        // here after the other six lookups have succeeded.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
