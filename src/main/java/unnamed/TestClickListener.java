/*
 * Handles clicks on a TestFragment's controls by sending actions to its TestViewModel through
 * actionSubject. Variant 0 submits or skips the current question, which it takes from the first
 * child fragment of the fragment's nav host. Variant 1 asks the view model to finish. Any other
 * variant throws NullPointerException.
 */
package unnamed;

import app.domain.SingleChoiceGivenAnswer;
import app.checkpoint.SkipQuestionSignal;
import app.checkpoint.SubmitAnswer;
import app.checkpoint.FinishSignal;

import android.view.View;

import androidx.fragment.app.Fragment;

import dev.talladex.testsuite.ui.test.QuestionFragment;
import dev.talladex.testsuite.ui.test.TestFragment;
import dev.talladex.testsuite.vm.test.TestViewModel;

import java.util.List;
import java.util.Objects;

import androidx.fragment.app.FragmentManager;

public final class TestClickListener implements View.OnClickListener {
    public final int variant;
    public final Object target;

    public TestClickListener(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                TestViewModel viewModel = ((TestFragment) this.target).getViewModel();
                // A null view model fails here with NullPointerException, before anything is
                // logged or emitted.
                Objects.requireNonNull(viewModel);
                timber.log.Timber.d("finish called");
                // The view model answers FinishSignal with the finish signal.
                viewModel.actionSubject.onNext(FinishSignal.instance);
            } else {
                throw null;
            }
        } else {
            // Only the first fragment in the nav host's child manager is checked; if that list is
            // empty or its first entry is not a QuestionFragment, the click does nothing.
            FragmentManager childFragmentManager = TestFragment.getNavHostFragment((TestFragment) this.target).getChildFragmentManager();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(childFragmentManager, "navHostFragment.childFragmentManager");
            List<Fragment> fragments = childFragmentManager.getFragments();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fragments, "navHostFragment.childFragmentManager.fragments");
            Fragment fragment = kotlin.collections.CollectionsKt.firstOrNull(fragments);
            if (fragment != null && (fragment instanceof QuestionFragment)) {
                TestViewModel viewModel2 = ((TestFragment) this.target).getViewModel();
                // buildAnswer is called before the view model is null-checked, and its result
                // decides between SubmitAnswer and SkipQuestionSignal.
                SingleChoiceGivenAnswer answer = ((QuestionFragment) fragment).buildAnswer();
                Objects.requireNonNull(viewModel2);
                timber.log.Timber.d("submitAnswer called");
                // A null answer emits SkipQuestionSignal and submits nothing.
                if (answer != null) {
                    viewModel2.actionSubject.onNext(new SubmitAnswer(answer));
                } else {
                    viewModel2.actionSubject.onNext(SkipQuestionSignal.INSTANCE);
                }
            }
        }
    }
}
