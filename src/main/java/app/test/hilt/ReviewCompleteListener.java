package app.test.hilt;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs when the review flow ends. It logs the completion and records a rate_request event with an
 * empty Bundle.
 */
public final class ReviewCompleteListener<ResultT> implements y0.f.a.e.a.h.a<Void> {
    public final ReviewRequestListener outer;

    public ReviewCompleteListener(ReviewRequestListener outer2, y0.f.a.e.a.f.a reviewInfo) {
        this.outer = outer2;
    }

    @Override
    public final void a(y0.f.a.e.a.h.r<Void> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        l1.a.b.a("Review flow completed");
        FirebaseAnalytics firebaseAnalytics = this.outer.fragment.firebaseAnalytics;
        // firebaseAnalytics must be set before the flow completes. Otherwise this throws
        // UninitializedPropertyAccessException.
        if (firebaseAnalytics != null) {
            firebaseAnalytics.a("rate_request", new Bundle());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
    }
}
