/*
 * Handles the result of requesting ReviewInfo. On success it launches the review flow on
 * TestsFragment's activity with the fragment's reviewManager. It then attaches a
 * ReviewCompleteListener that logs analytics when the flow ends. A failed request only writes a
 * debug log, and a fragment without an activity stops without doing anything.
 */
package app.test.hilt;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import dev.talladex.testsuite.ui.test.TestsFragment;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class ReviewRequestListener<ResultT> implements OnCompleteListener<ReviewInfo> {
    public final TestsFragment fragment;

    public ReviewRequestListener(TestsFragment testsFragment) {
        this.fragment = testsFragment;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> request) {
        Intrinsics.checkNotNullParameter(request, "request");
        if (request.isSuccessful()) {
            ReviewInfo reviewInfo = request.getResult();
            Intrinsics.checkNotNullExpressionValue(reviewInfo, "request.result");
            // getActivity returns null when the fragment has no host activity, and the flow cannot
            // start without one, so the method returns quietly.
            Activity activity = this.fragment.getActivity();
            if (activity != null) {
                ReviewManager reviewManager = this.fragment.reviewManager;
                // reviewManager is a late-set field, so reading it before it is assigned throws
                // the uninitialized-property exception.
                if (reviewManager != null) {
                    // Opens the review dialog and listens for the flow's completion
                    Task<Void> flow = reviewManager.launchReviewFlow(activity, reviewInfo);
                    Intrinsics.checkNotNullExpressionValue(flow, "reviewManager.launchReviewFlow(it, reviewInfo)");
                    // The listener keeps this object so it can reach the fragment's analytics once
                    // the flow finishes.
                    ReviewCompleteListener listener = new ReviewCompleteListener<>(this, reviewInfo);
                    flow.addOnCompleteListener(listener);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("reviewManager");
                throw null;
            }
            return;
        }
        // The failure path shows nothing to the user. It only logs the value of request.getException().
        Timber.d(new StringBuilder("Review is not available: ").append(String.valueOf(request.getException())).toString());
    }
}
