package app.ui.navigation2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.checkpoint.QuestionIndexEvent;

import app.test.hilt.NavigationListener;

import d1.r.c.j;

import dev.talladex.testsuite.ui.test.TestFragment;
import dev.talladex.testsuite.ui.view.TestNavigationRecyclerView;
import dev.talladex.testsuite.vm.test.TestViewModel;

import java.util.Objects;

import y0.h.a.h;
import y0.h.a.n;

/**
 * Turns a click on a navigation button into a jump to that item's question index, sent through
 * every registered node.
 */
public final class NavigationItemClickHandler extends y0.h.a.u.a {
    public final TestNavigationRecyclerView recyclerView;

    public NavigationItemClickHandler(TestNavigationRecyclerView testNavigationRecyclerView) {
        this.recyclerView = testNavigationRecyclerView;
    }

    @Override // y0.h.a.u.a
    public View a(RecyclerView.a0 viewHolder) {
        j.f(viewHolder, "viewHolder");
        // Only NavigationItemViewHolder supplies a view. Any other holder returns null.
        NavigationItemViewHolder navigationItemViewHolder = (NavigationItemViewHolder) (!(viewHolder instanceof NavigationItemViewHolder) ? null : viewHolder);
        if (navigationItemViewHolder != null) {
            return navigationItemViewHolder.navigationButton;
        }
        return null;
    }

    @Override // y0.h.a.u.a
    public void c(View view, int position, h fastAdapter, n item) {
        TestNavigationRecyclerView.NavigationItem navigationItem = (TestNavigationRecyclerView.NavigationItem) item;
        j.f(view, "v");
        j.f(fastAdapter, "fastAdapter");
        j.f(navigationItem, "item");
        for (TestNavigationRecyclerView.NavigationNode node : this.recyclerView.nodeList) {
            TestNavigationRecyclerView.NavigationModel navigationModel = navigationItem.model;
            int index = navigationModel.index;
            // Each node must be a NavigationListener or the cast throws. With an empty node list
            // the click does nothing.
            NavigationListener navigationListener = (NavigationListener) node;
            int noValue = TestFragment.NO_VALUE;
            TestViewModel testViewModel = navigationListener.fragment.getViewModel();
            Objects.requireNonNull(testViewModel);
            l1.a.b.a("navigateToQuestionByIndex called");
            // The index is zero-based and is the same one whose label shows index + 1.
            testViewModel.actionSubject.g(new QuestionIndexEvent(index));
        }
    }
}
