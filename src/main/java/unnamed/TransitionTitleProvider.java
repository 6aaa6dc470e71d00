/*
 * Function0 that returns one of three strings from the resources of its View owner: kind 0 gives
 * transition_to_dimension, kind 1 gives transition_to_test_options and kind 2 gives
 * transition_to_test.
 */
package unnamed;

import android.view.View;

import dev.talladex.trafficcoderu.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TransitionTitleProvider extends Lambda<String> implements Function0<String> {
   private final int kind;
   private final Object owner;

   public TransitionTitleProvider(int kind, Object owner) {
      super(0);
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final String invoke() {
      switch(this.kind) {
      case 0:
         // The string is looked up on each invoke, so it follows the resources' current
         // configuration.
         return ((View)this.owner).getResources().getString(R.string.transition_to_dimension);
      case 1:
         return ((View)this.owner).getResources().getString(R.string.transition_to_test_options);
      case 2:
         return ((View)this.owner).getResources().getString(R.string.transition_to_test);
      default:
         // Any other kind throws a NullPointerException.
         throw null;
      }
   }
}
