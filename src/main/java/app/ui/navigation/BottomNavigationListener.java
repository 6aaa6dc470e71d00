/*
 * Finds the reselected tab's NavHostFragment by mapping the menu item id to a fragment tag and
 * looking that tag up in the fragment manager, then pops that host's back stack.
 */
package app.ui.navigation;

import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import android.util.SparseArray;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.fragment.app.FragmentManager;

public final class BottomNavigationListener implements BottomNavigationView.OnNavigationItemReselectedListener {
    public final SparseArray graphIdToTagMap;
    public final FragmentManager fragmentManager;

    public BottomNavigationListener(SparseArray graphIdToTagMap, FragmentManager fragmentManager) {
        this.graphIdToTagMap = graphIdToTagMap;
        this.fragmentManager = fragmentManager;
    }

    /** Reselecting a tab pops its stack to the tab's start destination. */
    @Override
    public void onNavigationItemReselected(MenuItem item) {
        // Each menu item id needs an entry in the map and an added fragment with that tag; a
        // missing one yields null here and an exception on the next line.
        NavHostFragment selectedFragment = (NavHostFragment) fragmentManager.findFragmentByTag((String) graphIdToTagMap.get(item.getItemId()));
        NavController navController = selectedFragment.getNavController();
        // Passing false keeps the start destination on the stack, so only the screens above it are
        // removed.
        navController.popBackStack(navController.getGraph().getStartDestination(), false);
    }
}
