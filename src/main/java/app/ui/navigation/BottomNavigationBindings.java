package app.ui.navigation;

import android.util.SparseArray;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import d1.r.c.o;
import d1.r.c.r;

import x0.m.b.k1_2;
import x0.q.u;

/**
 * Keeps the fragment manager, menu id map, host, tag, navigator and lifecycle passed in. The
 * references are final, but the SparseArray's contents can still change.
 */
public final class BottomNavigationBindings implements BottomNavigationView.b {
    public final k1_2 fragmentManager;
    public final SparseArray menuIds;
    public final r host;
    public final String tag;
    public final o navigator;
    public final u lifecycle;

    public BottomNavigationBindings(k1_2 fragmentManager,
                                    SparseArray menuIds,
                                    r host,
                                    String tag,
                                    o navigator,
                                    u lifecycle) {
        this.fragmentManager = fragmentManager;
        this.menuIds = menuIds;
        this.host = host;
        this.tag = tag;
        this.navigator = navigator;
        this.lifecycle = lifecycle;
    }
}
