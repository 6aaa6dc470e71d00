/*
 * Reacts to fragment back stack changes of the bottom navigation. When the first tab is not
 * showing and no back stack entry carries its tag, it selects the first tab's item again; then it
 * starts the graph of the selected controller if that controller has no destination yet. The Ref
 * holders and LiveData are mutable, so values written into them after construction are the ones
 * read here.
 */
package app.ui.navigation;

import androidx.navigation.NavController;

import kotlin.jvm.internal.Ref;

import com.google.android.material.bottomnavigation.BottomNavigationView;


import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

/**
 * Keeps the view, the first-tab flag, fragment manager, first tab's tag, first item id and selected
 * controller passed in.
 */
public final class BottomNavigationBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final BottomNavigationView navigationView;
    public final Ref.BooleanRef isOnFirstFragment;
    public final FragmentManager fragmentManager;
    public final String firstFragmentTag;
    public final Ref.IntRef firstItemId;
    public final MutableLiveData selectedNavController;

    public BottomNavigationBackStackListener(BottomNavigationView navigationView,
                                   Ref.BooleanRef isOnFirstFragment,
                                   FragmentManager fragmentManager,
                                   String firstFragmentTag,
                                   Ref.IntRef firstItemId,
                                   MutableLiveData selectedNavController) {
        this.navigationView = navigationView;
        this.isOnFirstFragment = isOnFirstFragment;
        this.fragmentManager = fragmentManager;
        this.firstFragmentTag = firstFragmentTag;
        this.firstItemId = firstItemId;
        this.selectedNavController = selectedNavController;
    }

    /**
     * Back from another tab's root to the first tab selects the first tab again; a tab whose
     * controller has no destination yet starts its graph.
     */
    @Override
    public void onBackStackChanged() {
        // Example: on a second tab the flag is false; back pops the entry named firstFragmentTag,
        // isOnBackStack turns false and the first item is selected.
        if (!isOnFirstFragment.element && !isOnBackStack()) {
            navigationView.setSelectedItemId(firstItemId.element);
        }
        NavController controller = (NavController) selectedNavController.getValue();
        if (controller != null && controller.getCurrentDestination() == null) {
            // Navigating to the graph's own id opens its start destination.
            controller.navigate(controller.getGraph().getId());
        }
    }

    private boolean isOnBackStack() {
        // Linear scan by entry name; since equals is called on firstFragmentTag, an entry with a
        // null name never matches.
        for (int index = 0; index < fragmentManager.getBackStackEntryCount(); index++) {
            if (firstFragmentTag.equals(fragmentManager.getBackStackEntryAt(index).getName())) {
                return true;
            }
        }
        return false;
    }
}
