package unnamed;

import app.checkpoint.FinishConfig;
import app.checkpoint.TransitionToFinishSignal;
import app.suite.core.ui.appearance.ClickCallback;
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
 * Each variant is a callback returning d1.m.a. 0 forwards to the fragment's handler, 1 drives the
 * navigation controller, 2 ends the test for running out of time, and 3 runs the accessibility
 * pass. Any other variant throws NullPointerException.
 */
public final class TestTimeoutAction extends d1.r.c.k implements d1.r.b.a<d1.m> {
    public final int variant;
    public final Object target;

    public TestTimeoutAction(int i, Object obj) {
        super(0);
        this.variant = i;
        this.target = obj;
    }

    @Override // d1.r.b.a
    public final Object a() {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                NavigationClickListener navigationClickListener = ((ClickCallback) this.target).listener;
                NavController navController = navigationClickListener.navController;
                Object extras = navigationClickListener.extras;
                Objects.requireNonNull(extras);
                navController.d();
                navController.j();
                return d1.m.a;
            } else if (i == 2) {
                TestViewModel testViewModel = (TestViewModel) this.target;
                // The first argument is false and the reason is the out-of-time text.
                testViewModel.actionSubject.g(new TransitionToFinishSignal(new FinishConfig(false, testViewModel.getStringById(R.string.text_test_finish_reason_out_of_time))));
                return d1.m.a;
            } else if (i != 3) {
                throw null;
            } else {
                Application application = ((f1.h0) this.target).f_2;
                // The flag is set only after a failure. From then on this branch does nothing at
                // all.
                if (!f1.i0.b) {
                    try {
                        int count = 0;
                        d1.f holder = f1.i0.a;
                        if (holder == null) {
                            // The frame and its 32 child views are built once and cached in
                            // f1.i0.a. Later calls reuse the same frame and list.
                            FrameLayout frameLayout = new FrameLayout(application);
                            while (count < 32) {
                                count++;
                                frameLayout.addView(new View(application));
                            }
                            ArrayList arrayList = new ArrayList();
                            holder = new d1.f<>(frameLayout, arrayList);
                            f1.i0.a = holder;
                        }
                        ((ViewGroup) holder.e).addChildrenForAccessibility((ArrayList<View>) holder.f);
                    } catch (Throwable error) {
                        f1.i0.b = true;
                    }
                }
                return d1.m.a;
            }
        } else {
            ((TestFragment.ActionHandler) this.target).handle();
            return d1.m.a;
        }
    }
}
