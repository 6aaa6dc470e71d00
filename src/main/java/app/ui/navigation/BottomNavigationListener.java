package app.ui.navigation;

import android.util.SparseArray;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import x0.m.b.k1_2;

/**
 * Holds the menu id map and fragment manager it was built with. Both references are fixed after
 * construction.
 */
public final class BottomNavigationListener implements BottomNavigationView.a {
    public final SparseArray menuIds;
    public final k1_2 fragmentManager;

    public BottomNavigationListener(SparseArray menuIds, k1_2 fragmentManager) {
        this.menuIds = menuIds;
        this.fragmentManager = fragmentManager;
    }
}
