package app.ui.navigation;

import androidx.navigation.NavController;

import kotlin.jvm.internal.Ref;

import com.google.android.material.bottomnavigation.BottomNavigationView;


import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

/**
 * Keeps the view, host, fragment manager, tag, selected item and lifecycle passed in. Here host is
 * typed o, while BottomNavigationBindings types it as r.
 */
public final class BottomNavigationBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final BottomNavigationView navigationView;
    public final Ref.BooleanRef host;
    public final FragmentManager fragmentManager;
    public final String tag;
    public final Ref.IntRef selectedItem;
    public final MutableLiveData lifecycle;

    public BottomNavigationBackStackListener(BottomNavigationView navigationView,
                                   Ref.BooleanRef host,
                                   FragmentManager fragmentManager,
                                   String tag,
                                   Ref.IntRef selectedItem,
                                   MutableLiveData lifecycle) {
        this.navigationView = navigationView;
        this.host = host;
        this.fragmentManager = fragmentManager;
        this.tag = tag;
        this.selectedItem = selectedItem;
        this.lifecycle = lifecycle;
    }

    /**
     * Back from another tab's root to the first tab selects the first tab again; a tab whose
     * controller has no destination yet starts its graph.
     */
    @Override
    public void onBackStackChanged() {
        if (!host.element && !isOnBackStack()) {
            navigationView.setSelectedItemId(selectedItem.element);
        }
        NavController controller = (NavController) lifecycle.getValue();
        if (controller != null && controller.getCurrentDestination() == null) {
            controller.navigate(controller.getGraph().getId());
        }
    }

    private boolean isOnBackStack() {
        for (int index = 0; index < fragmentManager.getBackStackEntryCount(); index++) {
            if (tag.equals(fragmentManager.getBackStackEntryAt(index).getName())) {
                return true;
            }
        }
        return false;
    }
}
