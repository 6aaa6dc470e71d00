package app.sync;

import dev.talladex.testsuite.core.proto.TestSuiteProto;

import java.util.List;

/**
 * Carries one test's proto lists into the sync. Its run() queues the table sync and then a
 * follow-up task on the database.
 */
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
     * The parameter order differs from the field order. The lists arrive as media types, content
     * types, dimensions, groups, contents, questions, links, answers, texts, media containers and
     * media.
     */
    public SyncJob(CompositeTestMapper compositeTestMapper, List list, List list2, TestSuiteProto.Test test, List list3, List list4, List list5, List list6, List list7, List list8, List list9, List list10, List list11) {
        this.component = compositeTestMapper;
        this.mediaTypes = list;
        this.contentTypes = list2;
        this.test = test;
        this.dimensions = list3;
        this.groups = list4;
        this.contents = list5;
        this.questions = list6;
        this.manyGroupHasManyQuestions = list7;
        this.answers = list8;
        this.texts = list9;
        this.mediaContainers = list10;
        this.media = list11;
    }

    @Override
    public final void run() {
        // The table sync is queued before BackgroundTask, so the follow-up is submitted only after
        // the sync has been handed over.
        this.component.owner.database.runInTransaction(new SyncTestsTask(this));
        TestSyncRepository testSyncRepository = this.component.owner;
        testSyncRepository.database.runInTransaction(new unnamed.BackgroundTask(2, testSyncRepository));
    }
}
