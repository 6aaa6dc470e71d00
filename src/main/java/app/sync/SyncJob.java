/*
 * Holds one test's downloaded proto data and stores it when run as an Action. SyncTestsTask reads
 * these lists and runs inside one database transaction. Only after that transaction returns does a
 * second transaction run unnamed.BackgroundTask on the same repository. The lists are raw, and
 * SyncTestsTask casts their elements to the matching proto types.
 */
package app.sync;

import dev.talladex.testsuite.core.proto.TestSuiteProto;

import java.util.List;

public final class SyncJob implements io.reactivex.functions.Action {
    public final CompositeTestMapper component;
    public final List contentTypes;
    public final List contents;
    public final List dimensions;
    public final List groups;
    public final List manyGroupHasManyQuestions;
    public final List mediaContainers;
    public final List mediaTypes;
    public final TestSuiteProto.Test test;
    public final List questions;
    public final List answers;
    public final List texts;
    public final List media;

    /**
     * Argument order differs from field order: mediaTypes, contentTypes and test come first, so
     * callers must follow this signature, not the field list.
     */
    public SyncJob(CompositeTestMapper component, List mediaTypes, List contentTypes, TestSuiteProto.Test test, List dimensions, List groups, List contents, List questions, List manyGroupHasManyQuestions, List answers, List texts, List mediaContainers, List media) {
        this.component = component;
        this.mediaTypes = mediaTypes;
        this.contentTypes = contentTypes;
        this.test = test;
        this.dimensions = dimensions;
        this.groups = groups;
        this.contents = contents;
        this.questions = questions;
        this.manyGroupHasManyQuestions = manyGroupHasManyQuestions;
        this.answers = answers;
        this.texts = texts;
        this.mediaContainers = mediaContainers;
        this.media = media;
    }

    @Override
    public final void run() {
        this.component.owner.database.runInTransaction(new SyncTestsTask(this));
        TestSyncRepository testSyncRepository = this.component.owner;
        // If the first transaction throws, runInTransaction rethrows, and this second transaction
        // never starts.
        testSyncRepository.database.runInTransaction(new unnamed.BackgroundTask(2, testSyncRepository));
    }
}
