/*
 * A deferred lookup of a saved test snapshot. invoke asks the view model's checkpoint store for a
 * snapshot matching the test's id and version and the current mode's id. TestStartHandler wraps it
 * in a lazy value, so the store is only queried when the mode supports cold checkpoints.
 */
package app.checkpoint;

import app.snapshot.TestSnapshotDto;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TestSnapshotSupplier extends Lambda<TestSnapshotDto> implements Function0<TestSnapshotDto> {
    public final TestStartHandler handler;
    public final TestInfo info;

    public TestSnapshotSupplier(TestStartHandler testStartHandler, TestInfo testInfo) {
        super(0);
        this.handler = testStartHandler;
        this.info = testInfo;
    }

    @Override
    public TestSnapshotDto invoke() {
        CheckpointStore checkpointStore = this.handler.owner.viewModel.checkpointStore;
        TestInfo testInfo = this.info;
        return checkpointStore.loadIfMatching(testInfo.id, testInfo.version, this.handler.owner.viewModel.getTestMode().id);
    }
}
