/*
 * Turns a swipe-to-refresh gesture on TestsFragment into a call to requestAllTests. It does not
 * change the refresh indicator itself.
 */
package app.test.hilt;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dev.talladex.testsuite.ui.test.TestsFragment;

public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final TestsFragment fragment;

    public SwipeRefreshListener(TestsFragment testsFragment) {
        this.fragment = testsFragment;
    }

    public final void onRefresh() {
        this.fragment.requestAllTests();
    }
}
