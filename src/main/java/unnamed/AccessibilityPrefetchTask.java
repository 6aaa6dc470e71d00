/*
 * Runnable whose work depends on kind: kind 0 returns at once, and kind 1 calls
 * AccessibilityNodeInfo.obtain() fifty times and discards each result.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityPrefetchTask implements Runnable {
   public static final AccessibilityPrefetchTask NO_OP = new AccessibilityPrefetchTask(0);
   public static final AccessibilityPrefetchTask OBTAIN_NODES = new AccessibilityPrefetchTask(1);
   private final int kind;

   public AccessibilityPrefetchTask(int kind) {
      this.kind = kind;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         return;
      case 1:
         for(int i = 0; i < 50; ++i) {
            AccessibilityNodeInfo.obtain();
         }

         return;
      default:
         // Any kind other than 0 or 1 throws a NullPointerException, because throwing null throws
         // one.
         throw null;
      }
   }
}
