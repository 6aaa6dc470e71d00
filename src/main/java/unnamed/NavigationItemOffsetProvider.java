/*
 * Function0 that reads a pixel size from the resources of its TestNavigationRecyclerView owner:
 * kind 0 returns item_test_navigation_width and kind 1 returns spacing_4.
 */
package unnamed;

import dev.talladex.testsuite.ui.view.TestNavigationRecyclerView;
import dev.talladex.trafficcoderu.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NavigationItemOffsetProvider extends Lambda<Integer> implements Function0<Integer> {
   private final int kind;
   private final Object owner;

   public NavigationItemOffsetProvider(int kind, Object owner) {
      super(0);
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Integer invoke() {
      switch(this.kind) {
      case 0:
         // getDimensionPixelOffset truncates the dimension to whole pixels, so 10.7 px becomes 10.
         return ((TestNavigationRecyclerView)this.owner).getResources().getDimensionPixelOffset(R.dimen.item_test_navigation_width);
      case 1:
         return ((TestNavigationRecyclerView)this.owner).getResources().getDimensionPixelOffset(R.dimen.spacing_4);
      default:
         // Any other kind throws a NullPointerException.
         throw null;
      }
   }
}
