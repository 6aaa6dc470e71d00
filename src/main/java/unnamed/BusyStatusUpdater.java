/*
 * RxJava Action that updates a TestsViewModel's per-test maps for one test id, with kind choosing
 * the update. Kind 0 removes the test's entry from progressByKey and republishes that map through
 * progressLiveData. Kinds 1 and 3 put a TestProgress with DELETING or UPDATING into statusCache,
 * and kinds 2 and 4 remove that entry again.
 */
package unnamed;

import app.core.resource.ResourceViewModel;
import app.checkpoint.TestBusyTitle;
import app.checkpoint.TestProgress;

import dev.talladex.testsuite.vm.test.TestsViewModel;

import java.util.Map;
import timber.log.Timber;

public final class BusyStatusUpdater implements io.reactivex.functions.Action {
   private final int kind;
   private final long testId;
   private final Object owner;

   public BusyStatusUpdater(int kind, long testId, Object owner) {
      this.kind = kind;
      this.testId = testId;
      this.owner = owner;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0: {
         // Every kind casts owner to TestsViewModel, so any other owner throws ClassCastException.
         ResourceViewModel viewModel = (TestsViewModel)this.owner;
         long testId = this.testId;
         Timber.d("removeProgressMarker");
         viewModel.progressByKey.remove(Long.valueOf(testId));
         Timber.d("notifyProgressMarkersChanged");
         viewModel.progressLiveData.setValue(viewModel.progressByKey);
         return;
      }
      case 1: {
         Map<Long, TestProgress> statuses = ((TestsViewModel)this.owner).statusCache;
         // testId is boxed to a Long key, and a put over an existing entry replaces that test's
         // status.
         statuses.put(this.testId, new TestProgress(TestBusyTitle.DELETING, (Float)null, 2));
         return;
      }
      case 2:
         ((TestsViewModel)this.owner).statusCache.remove(Long.valueOf(this.testId));
         return;
      case 3: {
         Map<Long, TestProgress> statuses = ((TestsViewModel)this.owner).statusCache;
         statuses.put(this.testId, new TestProgress(TestBusyTitle.UPDATING, (Float)null, 2));
         return;
      }
      case 4:
         ((TestsViewModel)this.owner).statusCache.remove(Long.valueOf(this.testId));
         return;
      default:
         // Any kind outside 0 to 4 throws a NullPointerException.
         throw null;
      }
   }
}
