package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The bottom navigation, coordinator and toolbar are final fields, each stored exactly as passed,
 * with no null checks.
 */
public final class MainScreenBinding {
  public final BottomNavigationView navigation;

  public final CoordinatorLayout coordinator;

  public final MaterialToolbar toolbar;

  public MainScreenBinding(ConstraintLayout rootView, AppBarLayout appBar,
      BottomNavigationView navigation, FragmentContainerView holder,
      CoordinatorLayout coordinator, MaterialToolbar toolbar) {
    this.navigation = navigation;
    this.coordinator = coordinator;
    this.toolbar = toolbar;
  }
}
