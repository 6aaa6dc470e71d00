/*
 * Runs once the in-app review flow task completes, whether it succeeded or not. It logs a
 * rate_request analytics event with an empty Bundle, using the TestsFragment reached through the
 * outer ReviewRequestListener.
 */
package app.test.hilt;

import android.os.Bundle;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class ReviewCompleteListener<ResultT> implements OnCompleteListener<Void> {
    public final ReviewRequestListener outer;

    public ReviewCompleteListener(ReviewRequestListener outer, ReviewInfo reviewInfo) {
        this.outer = outer;
    }

    @Override
    public final void onComplete(Task<Void> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Timber.d("Review flow completed");
        FirebaseAnalytics firebaseAnalytics = this.outer.fragment.firebaseAnalytics;
        // firebaseAnalytics is a late-set field. If it was never assigned, the call throws the
        // uninitialized-property exception instead of logging.
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("rate_request", new Bundle());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
    }
}
