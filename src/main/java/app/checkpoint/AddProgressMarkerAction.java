package app.checkpoint;

import app.core.resource.ResourceViewModel;
import dev.talladex.testsuite.vm.test.TestsViewModel;

/**
 * Stores a sync-tests progress marker keyed by start time, then hands the whole map to
 * progressLiveData.
 */
public final class AddProgressMarkerAction implements b1.b.t.a {
    public final TestsViewModel $ownerId;
    public final long $startTimeMillis;
    public final boolean $isInProgress;

    @Override
    public final void run() {
        TestsViewModel testsViewModel = $ownerId;
        long key = $startTimeMillis;
        ResourceViewModel.ProgressState progressState = new ResourceViewModel.ProgressState(TestSyncType.SYNC_TESTS, null, $isInProgress, 2);
        l1.a.b.a("addProgressMarker");
        // A second marker with the same start time replaces the first.
        testsViewModel.progressByKey.put(key, progressState);
        l1.a.b.a("notifyProgressMarkersChanged");
        testsViewModel.progressLiveData.j(testsViewModel.progressByKey);
    }

    public AddProgressMarkerAction(TestsViewModel testsViewModel, long j, boolean z) {
        this.$ownerId = testsViewModel;
        this.$startTimeMillis = j;
        this.$isInProgress = z;
    }
}
