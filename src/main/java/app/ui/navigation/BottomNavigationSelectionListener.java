/*
 * Switches the visible NavHostFragment when a bottom navigation item is picked. It maps the item
 * id to a tag, pops any back stack entry above the first tab, and for another tab commits a
 * transaction that attaches that tab's host and records it under the first tab's tag, so back
 * returns to the first tab. It then writes the new tag, the first-tab flag and the tab's
 * NavController into the holders it was given.
 */
package app.ui.navigation;

import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.fragment.NavHostFragment;

import java.util.Objects;

import kotlin.jvm.internal.Ref;

import android.util.SparseArray;

import com.google.android.material.bottomnavigation.BottomNavigationView;


import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

/**
 * Keeps the fragment manager, graph id to tag map, selected tag, first tab's tag, first-tab flag and
 * selected controller passed in. The references are final, but the SparseArray's contents can still
 * change.
 */
public final class BottomNavigationSelectionListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final FragmentManager fragmentManager;
    public final SparseArray graphIdToTagMap;
    public final Ref.ObjectRef selectedItemTag;
    public final String firstFragmentTag;
    public final Ref.BooleanRef isOnFirstFragment;
    public final MutableLiveData selectedNavController;

    public BottomNavigationSelectionListener(FragmentManager fragmentManager,
                                    SparseArray graphIdToTagMap,
                                    Ref.ObjectRef selectedItemTag,
                                    String firstFragmentTag,
                                    Ref.BooleanRef isOnFirstFragment,
                                    MutableLiveData selectedNavController) {
        this.fragmentManager = fragmentManager;
        this.graphIdToTagMap = graphIdToTagMap;
        this.selectedItemTag = selectedItemTag;
        this.firstFragmentTag = firstFragmentTag;
        this.isOnFirstFragment = isOnFirstFragment;
        this.selectedNavController = selectedNavController;
    }

    /**
     * Shows the tab's host, keeping each tab's own back stack: the first tab stays at the bottom of
     * the fragment back stack, any other tab is attached over it.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Once state is saved, committing a transaction would throw, so the selection is refused
        // by returning false.
        if (fragmentManager.isStateSaved()) {
            return false;
        }
        String newlySelectedTag = (String) graphIdToTagMap.get(item.getItemId());
        // Picking the tab that is already selected changes nothing and reports the item as not
        // selected.
        if (Objects.equals(selectedItemTag.element, newlySelectedTag)) {
            return false;
        }
        // Pops every entry from the one named firstFragmentTag upward, so at most one other tab
        // sits over the first.
        fragmentManager.popBackStack(firstFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        NavHostFragment selectedFragment = (NavHostFragment) fragmentManager.findFragmentByTag(newlySelectedTag);
        if (!Objects.equals(firstFragmentTag, newlySelectedTag)) {
            FragmentTransaction transaction = fragmentManager.beginTransaction()
                    .attach(selectedFragment)
                    .setPrimaryNavigationFragment(selectedFragment);
            for (int index = 0; index < graphIdToTagMap.size(); index++) {
                if (!Objects.equals(graphIdToTagMap.valueAt(index), newlySelectedTag)) {
                    transaction.detach(fragmentManager.findFragmentByTag(firstFragmentTag));
                }
            }
            // The entry is named firstFragmentTag, the name the next selection pops and
            // BottomNavigationBackStackListener looks for.
            transaction.addToBackStack(firstFragmentTag).setReorderingAllowed(true).commit();
        }
        selectedItemTag.element = newlySelectedTag;
        // Example: picking the first tab pops the other tab's entry, commits nothing and sets the
        // flag to true.
        isOnFirstFragment.element = Objects.equals(newlySelectedTag, firstFragmentTag);
        // selectedFragment is dereferenced here, so the tag must name an existing NavHostFragment.
        selectedNavController.setValue(selectedFragment.getNavController());
        return true;
    }
}
