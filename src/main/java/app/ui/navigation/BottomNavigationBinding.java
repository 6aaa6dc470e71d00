package app.ui.navigation;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import d1.r.c.o;
import d1.r.c.p;

import x0.m.b.k1_2;
import x0.q.u;

/**
 * Keeps the view, host, fragment manager, tag, selected item and lifecycle passed in. Here host is
 * typed o, while BottomNavigationBindings types it as r.
 */
public final class BottomNavigationBinding {
    public final BottomNavigationView navigationView;
    public final o host;
    public final k1_2 fragmentManager;
    public final String tag;
    public final p selectedItem;
    public final u lifecycle;

    public BottomNavigationBinding(BottomNavigationView navigationView,
                                   o host,
                                   k1_2 fragmentManager,
                                   String tag,
                                   p selectedItem,
                                   u lifecycle) {
        this.navigationView = navigationView;
        this.host = host;
        this.fragmentManager = fragmentManager;
        this.tag = tag;
        this.selectedItem = selectedItem;
        this.lifecycle = lifecycle;
    }
}
