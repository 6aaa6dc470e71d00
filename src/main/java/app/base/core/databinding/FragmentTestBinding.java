/*
 * Binds the test screen layout. bind looks up eleven child views by id under a given root and
 * fails on the first one that is absent. It then packs the root and those views into one immutable
 * holder whose public final fields callers read directly. getRoot returns the same root that was
 * passed to bind.
 */
package app.base.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mikepenz.iconics.view.IconicsImageView;

import dev.talladex.testsuite.ui.view.TestNavigationRecyclerView;
import dev.talladex.trafficcoderu.R;

/**
 * View binding of fragment_test, written by hand in the shape the view-binding generator gives.
 */
public final class FragmentTestBinding {
    /**
     * The root passed to bind, cast to CoordinatorLayout; it is never looked up by id.
     */
    public final CoordinatorLayout rootView;
    public final AppBarLayout testAppBarLayout;
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    public final MaterialToolbar testToolbar;
    public final TextView testToolbarTitleTextView;
    public final TextView testToolbarSubtitleTextView;
    public final TextView testTimerTextView;
    public final IconicsImageView runningStateImageView;
    public final ImageView startOverImageView;
    public final TestNavigationRecyclerView testNavigationRecyclerView;
    public final FloatingActionButton testActionFab;
    public final FragmentContainerView testFragmentContainerView;

    /**
     * Public and unchecked: unlike bind, this constructor stores whatever it is given, null views
     * included.
     */
    public FragmentTestBinding(CoordinatorLayout rootView, AppBarLayout testAppBarLayout,
            CollapsingToolbarLayout collapsingToolbarLayout, MaterialToolbar testToolbar,
            TextView testToolbarTitleTextView, TextView testToolbarSubtitleTextView, TextView testTimerTextView,
            IconicsImageView runningStateImageView, ImageView startOverImageView,
            TestNavigationRecyclerView testNavigationRecyclerView, FloatingActionButton testActionFab,
            FragmentContainerView testFragmentContainerView) {
        this.rootView = rootView;
        this.testAppBarLayout = testAppBarLayout;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.testToolbar = testToolbar;
        this.testToolbarTitleTextView = testToolbarTitleTextView;
        this.testToolbarSubtitleTextView = testToolbarSubtitleTextView;
        this.testTimerTextView = testTimerTextView;
        this.runningStateImageView = runningStateImageView;
        this.startOverImageView = startOverImageView;
        this.testNavigationRecyclerView = testNavigationRecyclerView;
        this.testActionFab = testActionFab;
        this.testFragmentContainerView = testFragmentContainerView;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentTestBinding bind(View rootView) {
        // Array position is the contract: views[i] below is cast by the same position, so adding
        // or reordering an id means updating both this array and the constructor call.
        int[] ids = {R.id.testAppBarLayout, R.id.collapsingToolbarLayout, R.id.testToolbar,
                R.id.testToolbarTitleTextView, R.id.testToolbarSubtitleTextView, R.id.testTimerTextView,
                R.id.runningStateImageView, R.id.startOverImageView, R.id.testNavigationRecyclerView,
                R.id.testActionFab, R.id.testFragmentContainerView};
        View[] views = new View[ids.length];
        // Stops at the first missing id; ids after it are never looked up.
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            if (views[i] == null) {
                // getResourceName gives the full package:id/name form, so a missing timer view
                // (index 5) is reported with id/testTimerTextView at the end of the message.
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // A view found under an id but of another type fails here with ClassCastException, as does
        // a root that is not a CoordinatorLayout.
        return new FragmentTestBinding((CoordinatorLayout) rootView, (AppBarLayout) views[0],
                (CollapsingToolbarLayout) views[1], (MaterialToolbar) views[2], (TextView) views[3],
                (TextView) views[4], (TextView) views[5], (IconicsImageView) views[6], (ImageView) views[7],
                (TestNavigationRecyclerView) views[8], (FloatingActionButton) views[9],
                (FragmentContainerView) views[10]);
    }
}
