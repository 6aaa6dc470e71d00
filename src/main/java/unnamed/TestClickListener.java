package unnamed;

import app.domain.SingleChoiceGivenAnswer;
import app.checkpoint.LoadingState;
import app.checkpoint.SubmitAnswerState;
import app.checkpoint.TransitionToRunning;

import android.view.View;

import androidx.fragment.app.Fragment;

import dev.talladex.testsuite.ui.test.QuestionFragment;
import dev.talladex.testsuite.ui.test.TestFragment;
import dev.talladex.testsuite.vm.test.TestViewModel;

import java.util.List;
import java.util.Objects;

import x0.m.b.k1_2;

/**
 * Variant 0 submits the current question's answer and variant 1 finishes the test. Both emit on
 * the view model's actionSubject. Any other variant throws NullPointerException when clicked.
 */
public final class TestClickListener implements View.OnClickListener {
    public final int variant;
    public final Object target;

    public TestClickListener(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                int defaultValue = TestFragment.DEFAULT_VALUE;
                TestViewModel viewModel = ((TestFragment) this.target).getViewModel();
                Objects.requireNonNull(viewModel);
                l1.a.b.a("finish called");
                // Finishing emits TransitionToRunning, not a finish signal.
                viewModel.actionSubject.g(TransitionToRunning.INSTANCE);
            } else {
                throw null;
            }
        } else {
            k1_2 childFragmentManager = TestFragment.getNavHostFragment((TestFragment) this.target).getChildFragmentManager();
            d1.r.c.j.e(childFragmentManager, "navHostFragment.childFragmentManager");
            List<Fragment> fragments = childFragmentManager.L();
            d1.r.c.j.e(fragments, "navHostFragment.childFragmentManager.fragments");
            Fragment fragment = d1.n.g.i(fragments);
            // Clicks are ignored when the nav host shows no fragment or a fragment other than a
            // QuestionFragment.
            if (fragment != null && (fragment instanceof QuestionFragment)) {
                TestViewModel viewModel2 = ((TestFragment) this.target).getViewModel();
                SingleChoiceGivenAnswer answer = ((QuestionFragment) fragment).buildAnswer();
                Objects.requireNonNull(viewModel2);
                l1.a.b.a("submitAnswer called");
                // A null answer emits LoadingState and submits nothing.
                if (answer != null) {
                    viewModel2.actionSubject.g(new SubmitAnswerState(answer));
                } else {
                    viewModel2.actionSubject.g(LoadingState.INSTANCE);
                }
            }
        }
    }
}
