/*
 * Holds direct references to the main screen's views, so callers reach them as fields instead of
 * searching the view hierarchy. bind looks each view up by id under the given root and hands them
 * to the constructor, which keeps them in public final fields.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import dev.talladex.trafficcoderu.R;

/**
 * The bottom navigation, coordinator and toolbar are final fields, each stored exactly as passed,
 * with no null checks.
 */
public final class FragmentMainBinding {
  /**
   * The view passed to bind, cast to its layout type.
   */
  public final ConstraintLayout rootView;

  public final BottomNavigationView mainBottomNavigationView;

  public final FragmentContainerView mainFragmentContainerView;

  public final CoordinatorLayout mainFragmentCoordinatorLayout;

  public final MaterialToolbar mainToolbar;

  public FragmentMainBinding(ConstraintLayout rootView, AppBarLayout appBar,
      BottomNavigationView navigation, FragmentContainerView holder,
      CoordinatorLayout coordinator, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.mainBottomNavigationView = navigation;
    this.mainFragmentContainerView = holder;
    this.mainFragmentCoordinatorLayout = coordinator;
    this.mainToolbar = toolbar;
  }

  /**
   * The root must itself be a ConstraintLayout, or the cast throws ClassCastException. An id not
   * found under view gives null from findViewById, and that null is kept in the field as is.
   */
  public static FragmentMainBinding bind(View view) {
    return new FragmentMainBinding((ConstraintLayout) view, view.findViewById(R.id.mainAppBarLayout),
        view.findViewById(R.id.mainBottomNavigationView), view.findViewById(R.id.mainFragmentContainerView),
        view.findViewById(R.id.mainFragmentCoordinatorLayout), view.findViewById(R.id.mainToolbar));
  }
}
