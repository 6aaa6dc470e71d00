/*
 * Holds a TestFragment so it can act as that fragment's TestNavigationRecyclerView.NavigationNode,
 * and adds no methods beyond its constructor.
 */
package app.test.hilt;

import dev.talladex.testsuite.ui.test.TestFragment;
import dev.talladex.testsuite.ui.view.TestNavigationRecyclerView;

public final class NavigationListener implements TestNavigationRecyclerView.NavigationNode {
    public final TestFragment fragment;

    public NavigationListener(TestFragment fragment) {
        this.fragment = fragment;
    }
}
