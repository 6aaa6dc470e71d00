/*
 * When run, it only calls startPostponedEnterTransition on the TestsFragment. The view and boolean
 * given to the constructor do not change what run does.
 */
package app.test.hilt;

import android.view.View;

import dev.talladex.testsuite.ui.test.TestsFragment;

public final class PostponedTransitionRunnable implements Runnable {
    public final TestsFragment fragment;
    public final View view;

    @Override
    public final void run() {
        this.fragment.startPostponedEnterTransition();
    }

    public PostponedTransitionRunnable(View view, TestsFragment fragment, boolean z) {
        this.view = view;
        this.fragment = fragment;
    }
}
