/*
 * The target's type depends on the variant: a Function0 for 0, a ClickCallback for 1 and a
 * TestViewModel for 2. A mismatched target fails with ClassCastException only when invoke runs,
 * and every handled branch returns the same Unit instance.
 */
package unnamed;

import app.checkpoint.FinishConfig;
import app.checkpoint.TransitionToFinishSignal;
import app.ui.appearance.ClickCallback;
import app.ui.appearance.NavigationClickListener;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.navigation.NavController;

import dev.talladex.testsuite.ui.test.TestFragment;
import dev.talladex.testsuite.vm.test.TestViewModel;
import dev.talladex.trafficcoderu.R;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Each variant is a callback returning kotlin.Unit.INSTANCE. 0 forwards to the fragment's handler, 1 drives the
 * navigation controller, 2 ends the test for running out of time, and 3 runs the accessibility
 * pass. Any other variant throws NullPointerException.
 */
public final class TestTimeoutAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int variant;
    public final Object target;

    public TestTimeoutAction(int variant, Object target) {
        super(0);
        this.variant = variant;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final kotlin.Unit invoke() {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                NavigationClickListener navigationClickListener = ((ClickCallback) this.target).listener;
                NavController navController = navigationClickListener.navController;
                Object extras = navigationClickListener.appBarConfiguration;
                // A null appBarConfiguration stops the call here with NullPointerException, before
                // navigateUp runs.
                Objects.requireNonNull(extras);
                navController.getCurrentDestination();
                // The boolean result of navigateUp is dropped, so the callback returns Unit
                // whether or not the controller could go back.
                navController.navigateUp();
                return kotlin.Unit.INSTANCE;
            } else if (i == 2) {
                TestViewModel testViewModel = (TestViewModel) this.target;
                // The finish config passes false and the out-of-time reason text, which is
                // resolved from the application's resources at call time, and the signal is
                // emitted on actionSubject.
                testViewModel.actionSubject.onNext(new TransitionToFinishSignal(new FinishConfig(false, testViewModel.getApplication().getString(R.string.text_test_finish_reason_out_of_time))));
                return kotlin.Unit.INSTANCE;
            } else {
                throw null;
            }
        } else {
            ((kotlin.jvm.functions.Function0) this.target).invoke();
            // The wrapped function's own return value is discarded.
            return kotlin.Unit.INSTANCE;
        }
    }
}
