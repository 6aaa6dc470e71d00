/*
 * Smoothly scrolls the navigation list so that the item at position ends up centered, using
 * CenteringSmoothScroller; as a Runnable it can be posted to run later.
 */
package app.ui.navigation2;

import androidx.recyclerview.widget.RecyclerView;

import dev.talladex.testsuite.ui.view.TestNavigationRecyclerView;

public final class ScrollToPositionTask implements Runnable {
    public final int position;
    public final TestNavigationRecyclerView recyclerView;

    public ScrollToPositionTask(int position, TestNavigationRecyclerView testNavigationRecyclerView) {
        this.position = position;
        this.recyclerView = testNavigationRecyclerView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        // Without a layout manager nothing can scroll, so the task does nothing.
        if (layoutManager != null) {
            RecyclerView.SmoothScroller scroller = new CenteringSmoothScroller(this.recyclerView.getContext(), this);
            scroller.setTargetPosition(this.position);
            layoutManager.startSmoothScroll(scroller);
        }
    }
}
