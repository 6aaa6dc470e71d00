/*
 * Routes taps on a test navigation button to question navigation. FastAdapter attaches the click
 * listener to the view that onBind returns. onClick then forwards the tapped item's question index
 * to the view model of the fragment behind each node in the list.
 */
package app.ui.navigation2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.checkpoint.QuestionIndexEvent;

import app.test.hilt.NavigationListener;

import kotlin.jvm.internal.Intrinsics;

import dev.talladex.testsuite.ui.view.TestNavigationRecyclerView;
import dev.talladex.testsuite.vm.test.TestViewModel;

import java.util.Objects;

import timber.log.Timber;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.listeners.ClickEventHook;

public final class NavigationItemClickHandler extends ClickEventHook<TestNavigationRecyclerView.TestNavigationItem> {
    public final TestNavigationRecyclerView recyclerView;

    public NavigationItemClickHandler(TestNavigationRecyclerView testNavigationRecyclerView) {
        this.recyclerView = testNavigationRecyclerView;
    }

    @Override // com.mikepenz.fastadapter.listeners.ClickEventHook
    public View onBind(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Holders of any other type yield null, so no click listener is attached to them.
        NavigationItemViewHolder navigationItemViewHolder = (NavigationItemViewHolder) (!(viewHolder instanceof NavigationItemViewHolder) ? null : viewHolder);
        if (navigationItemViewHolder != null) {
            return navigationItemViewHolder.navigationButton;
        }
        return null;
    }

    @Override // com.mikepenz.fastadapter.listeners.ClickEventHook
    public void onClick(View view, int position, FastAdapter fastAdapter, TestNavigationRecyclerView.TestNavigationItem navigationItem) {
        Intrinsics.checkNotNullParameter(view, "v");
        Intrinsics.checkNotNullParameter(fastAdapter, "fastAdapter");
        Intrinsics.checkNotNullParameter(navigationItem, "item");
        // Every node in nodeList is told. With an empty list a tap does nothing, and each node
        // must be a NavigationListener or the cast below throws.
        for (TestNavigationRecyclerView.NavigationNode node : this.recyclerView.nodeList) {
            TestNavigationRecyclerView.NavigationModel navigationModel = navigationItem.testNavigationModel;
            int index = navigationModel.index;
            NavigationListener navigationListener = (NavigationListener) node;
            TestViewModel testViewModel = navigationListener.fragment.getViewModel();
            Objects.requireNonNull(testViewModel);
            Timber.d("navigateToQuestionByIndex called");
            // The index is zero-based; the button displays it plus one.
            testViewModel.navigateToQuestionByIndex(index);
        }
    }
}
