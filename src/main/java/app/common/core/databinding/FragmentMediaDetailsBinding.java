/*
 * Binds the media details layout by looking up the app bar, photo view and toolbar in turn. The
 * root serves as both rootView and coordinator.
 */
package app.common.core.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import dev.talladex.trafficcoderu.R;

/**
 * View binding of layout fragment_media_details.
 */
public final class FragmentMediaDetailsBinding {
  private final CoordinatorLayout rootView;

  public final CoordinatorLayout coordinator;

  public final AppBarLayout mediaDetailsAppBarLayout;

  public final PhotoView mediaDetailsImageView;

  public final MaterialToolbar mediaDetailsToolbar;

  private FragmentMediaDetailsBinding(CoordinatorLayout rootView, CoordinatorLayout coordinator,
      AppBarLayout mediaDetailsAppBarLayout, PhotoView mediaDetailsImageView,
      MaterialToolbar mediaDetailsToolbar) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.mediaDetailsAppBarLayout = mediaDetailsAppBarLayout;
    this.mediaDetailsImageView = mediaDetailsImageView;
    this.mediaDetailsToolbar = mediaDetailsToolbar;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentMediaDetailsBinding bind(View rootView) {
    // id always holds the last id tried, so the throw at the end names the first view that was
    // missing.
    int id = R.id.mediaDetailsAppBarLayout;
    AppBarLayout mediaDetailsAppBarLayout = rootView.findViewById(id);
    if (mediaDetailsAppBarLayout != null) {
      // For example, with the app bar present but the image view absent, id is
      // mediaDetailsImageView when the checks fall through, and the toolbar is never looked up.
      id = R.id.mediaDetailsImageView;
      PhotoView mediaDetailsImageView = rootView.findViewById(id);
      if (mediaDetailsImageView != null) {
        id = R.id.mediaDetailsToolbar;
        MaterialToolbar mediaDetailsToolbar = rootView.findViewById(id);
        if (mediaDetailsToolbar != null) {
          // The cast runs only once all three views are found, so a missing view is reported
          // before a wrong root type would be.
          CoordinatorLayout coordinator = (CoordinatorLayout) rootView;
          return new FragmentMediaDetailsBinding(coordinator, coordinator, mediaDetailsAppBarLayout,
              mediaDetailsImageView, mediaDetailsToolbar);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
