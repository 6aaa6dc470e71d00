/*
 * Records a sync-progress marker for one start time in the tests view model, then republishes the
 * whole marker map through its LiveData so observers receive every marker, not only the new one.
 */
package app.checkpoint;

import app.core.resource.ResourceViewModel;
import dev.talladex.testsuite.vm.test.TestsViewModel;
import timber.log.Timber;

public final class AddProgressMarkerAction implements io.reactivex.functions.Action {
    public final TestsViewModel $viewModel;
    public final long $startTimeMillis;
    public final boolean $isInProgress;

    @Override
    public final void run() {
        TestsViewModel testsViewModel = $viewModel;
        long key = $startTimeMillis;
        ResourceViewModel.ProgressState progressState = new ResourceViewModel.ProgressState(TestSyncType.SYNC_TESTS, null, $isInProgress, 2);
        Timber.d("addProgressMarker");
        testsViewModel.progressByKey.put(key, progressState);
        Timber.d("notifyProgressMarkersChanged");
        // The same map object that was just updated is posted, and setValue has to be called on
        // the main thread.
        testsViewModel.progressLiveData.setValue(testsViewModel.progressByKey);
    }

    public AddProgressMarkerAction(TestsViewModel testsViewModel, long startTimeMillis, boolean isInProgress) {
        this.$viewModel = testsViewModel;
        this.$startTimeMillis = startTimeMillis;
        this.$isInProgress = isInProgress;
    }
}
