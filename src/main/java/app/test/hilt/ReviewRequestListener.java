package app.test.hilt;

import android.app.Activity;
import android.content.Intent;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import dev.talladex.testsuite.ui.test.TestsFragment;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the result of the review-info request. On success it launches the review dialog; on
 * failure it only logs.
 */
public final class ReviewRequestListener<ResultT> implements y0.f.a.e.a.h.a<y0.f.a.e.a.f.a> {
    public final TestsFragment fragment;

    public ReviewRequestListener(TestsFragment testsFragment) {
        this.fragment = testsFragment;
    }

    @Override
    public final void a(y0.f.a.e.a.h.r<y0.f.a.e.a.f.a> request) {
        Intrinsics.checkNotNullParameter(request, "request");
        if (request.f()) {
            Object result = request.e();
            Intrinsics.checkNotNullExpressionValue(result, "request.result");
            y0.f.a.e.a.f.a reviewInfo = (y0.f.a.e.a.f.a) result;
            Activity activity = this.fragment.getActivity();
            // With no activity the fragment is not attached, so the review is dropped without any
            // log.
            if (activity != null) {
                y0.f.a.e.a.f.c reviewManager = this.fragment.reviewManager;
                // reviewManager must be set before a successful request arrives. Otherwise this
                // throws UninitializedPropertyAccessException.
                if (reviewManager != null) {
                    // Opens the review dialog and listens for the flow's completion
                    Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                    intent.putExtra("confirmation_intent", reviewInfo.e);
                    intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                    y0.f.a.e.a.h.n completionSource = new y0.f.a.e.a.h.n<>();
                    intent.putExtra("result_receiver", new y0.f.a.e.a.f.b(reviewManager.b, completionSource));
                    activity.startActivity(intent);
                    y0.f.a.e.a.h.r it = completionSource.a;
                    Intrinsics.checkNotNullExpressionValue(it, "reviewManager.launchReviewFlow(it, reviewInfo)");
                    ReviewCompleteListener listener = new ReviewCompleteListener<>(this, reviewInfo);
                    Executor executor = y0.f.a.e.a.h.e.a;
                    // The completion listener is registered on the task tied to this launch, not
                    // on the request task.
                    it.b.a(new y0.f.a.e.a.h.g<>(executor, listener));
                    it.c();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("reviewManager");
                throw null;
            }
            return;
        }
        // The failure path shows nothing to the user. It only logs the value of request.d().
        l1.a.b.a(y0.b.a.a.a.p("Review is not available: ").append(String.valueOf(request.d())).toString());
    }
}
