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
 * Keeps the fragment manager, menu id map, host, tag, navigator and lifecycle passed in. The
 * references are final, but the SparseArray's contents can still change.
 */
public final class BottomNavigationSelectionListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final FragmentManager fragmentManager;
    public final SparseArray menuIds;
    public final Ref.ObjectRef host;
    public final String tag;
    public final Ref.BooleanRef navigator;
    public final MutableLiveData lifecycle;

    public BottomNavigationSelectionListener(FragmentManager fragmentManager,
                                    SparseArray menuIds,
                                    Ref.ObjectRef host,
                                    String tag,
                                    Ref.BooleanRef navigator,
                                    MutableLiveData lifecycle) {
        this.fragmentManager = fragmentManager;
        this.menuIds = menuIds;
        this.host = host;
        this.tag = tag;
        this.navigator = navigator;
        this.lifecycle = lifecycle;
    }

    /**
     * Shows the tab's host, keeping each tab's own back stack: the first tab stays at the bottom of
     * the fragment back stack, any other tab is attached over it.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (fragmentManager.isStateSaved()) {
            return false;
        }
        String newlySelectedTag = (String) menuIds.get(item.getItemId());
        if (Objects.equals(host.element, newlySelectedTag)) {
            return false;
        }
        fragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        NavHostFragment selectedFragment = (NavHostFragment) fragmentManager.findFragmentByTag(newlySelectedTag);
        if (!Objects.equals(tag, newlySelectedTag)) {
            FragmentTransaction transaction = fragmentManager.beginTransaction()
                    .attach(selectedFragment)
                    .setPrimaryNavigationFragment(selectedFragment);
            for (int index = 0; index < menuIds.size(); index++) {
                if (!Objects.equals(menuIds.valueAt(index), newlySelectedTag)) {
                    transaction.detach(fragmentManager.findFragmentByTag(tag));
                }
            }
            transaction.addToBackStack(tag).setReorderingAllowed(true).commit();
        }
        host.element = newlySelectedTag;
        navigator.element = Objects.equals(newlySelectedTag, tag);
        lifecycle.setValue(selectedFragment.getNavController());
        return true;
    }
}
