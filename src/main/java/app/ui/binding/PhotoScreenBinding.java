/*
 * Groups the app bar, toolbar and zoomable PhotoView of an image screen built on a
 * CoordinatorLayout; the constructor stores each view as given and does no lookup or null check.
 */
package app.ui.binding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class PhotoScreenBinding {
  public final AppBarLayout appBar;

  public final CoordinatorLayout coordinator;

  public final PhotoView photoView;

  public final MaterialToolbar toolbar;

  public PhotoScreenBinding(CoordinatorLayout rootView, AppBarLayout appBar,
      CoordinatorLayout coordinator, PhotoView photoView,
      MaterialToolbar toolbar) {
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.photoView = photoView;
    this.toolbar = toolbar;
  }
}
