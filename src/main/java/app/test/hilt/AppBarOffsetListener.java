/*
 * Reacts to each vertical offset change of an AppBarLayout inside TestFragment. It fades the
 * fragment's navigation recycler view as the bar collapses. It then forwards the same offset to
 * the nav host's child fragments that implement AppBarLayout.OnOffsetChangedListener themselves.
 * The fragment's state is checked first, so nothing runs while the fragment is removing, detached
 * or not added, or has no activity or view.
 */
package app.test.hilt;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.appbar.AppBarLayout;

import dev.talladex.testsuite.ui.test.TestFragment;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final TestFragment fragment;

    public AppBarOffsetListener(TestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "$this$isSafe");
        // Any one of these conditions skips the whole update, so the binding and the nav host are
        // only read while the fragment is attached and has a view.
        if (!(fragment.isRemoving() || fragment.getActivity() == null || fragment.isDetached() || !fragment.isAdded() || fragment.getView() == null)) {
            Intrinsics.checkNotNullExpressionValue(appBarLayout, "appBarLayout");
            // verticalOffset runs from 0 when expanded to minus the total scroll range when
            // collapsed, so alpha falls from 1 to 0. For example, a range of 200 and an offset of
            // -50 give 1 - 0.25 = 0.75.
            float alpha = 1.0f - (((float) verticalOffset) / ((float) (-appBarLayout.getTotalScrollRange())));
            // A zero scroll range with a zero offset divides 0 by -0 and gives NaN, which is
            // replaced by fully transparent.
            if (Float.isNaN(alpha)) {
                alpha = 0.0f;
            }
            ViewGroup recyclerView = TestFragment.getBinding(this.fragment).testNavigationRecyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.testNavigationRecyclerView");
            recyclerView.setAlpha(alpha);
            timber.log.Timber.d(String.valueOf(alpha));
            FragmentManager childFragmentManager = TestFragment.getNavHostFragment(this.fragment).getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "navHostFragment.childFragmentManager");
            Iterable fragments = childFragmentManager.getFragments();
            Intrinsics.checkNotNullExpressionValue(fragments, "navHostFragment.childFragmentManager.fragments");
            Iterator it = fragments.iterator();
            while (it.hasNext()) {
                Object child = it.next();
                // Only children implementing AppBarLayout.OnOffsetChangedListener receive the offset.
                if (child instanceof AppBarLayout.OnOffsetChangedListener) {
                    ((AppBarLayout.OnOffsetChangedListener) child).onOffsetChanged(appBarLayout, verticalOffset);
                }
            }
        }
    }
}
