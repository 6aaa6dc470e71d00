/*
 * Converts each list of a SyncJob's proto rows into database entities and writes them; run does
 * this inside the transaction SyncJob opens. run first builds fourteen Completables: a sync built
 * at SyncDepth.LITE, one insert per table, a stored-test check and a media pass. Only then does it
 * await them one by one in array order, so each finishes before the next is subscribed. Building
 * is not fully lazy, because the question loop reads each question's stored masses straight away,
 * before any Completable is awaited. The last step spreads the media rows over parallel rails on
 * the io scheduler and waits for all of them.
 */
package app.sync;

import app.db.dao.AnswerDao;
import app.db.dao.MediaTypeInsertCallable;
import app.db.dao.ContentDao;
import app.db.dao.ContentTypeInsertCallable;
import app.db.dao.ContentInsertListCallable;
import app.db.dao.ContentTypeDao;
import app.db.dao.GroupInsertListTask;
import app.db.dao.DimensionDaoImpl;
import app.db.dao.DimensionInsertListCallable;
import app.db.dao.GroupDaoImpl;
import app.db.dao.GroupDao;
import app.db.dao.MediaContainerInsertListCallable;
import app.db.dao.AnswerInsertListCallable;
import app.db.dao.GroupQuestionInsertListCallable;
import app.db.dao.TextInsertCallable;
import app.db.dao.GroupQuestionDao;
import app.db.dao.MediaContainerDao;
import app.db.dao.MediaDao;
import app.db.dao.MediaInsertListCallable;
import app.db.dao.MediaTypeDao;
import app.db.dao.QuestionInsertListCallable;
import app.db.dao.DimensionDao;
import app.db.dao.TestDao;
import app.db.dao.QuestionDao;
import app.db.dao.QuestionDaoImpl;
import app.db.dao.TextDao;
import app.db.entity.AnswerEntity;
import app.db.entity.ContentEntity;
import app.db.entity.GroupEntity;
import app.db.entity.GroupQuestionLink;
import app.db.entity.MediaContainerEntity;
import app.db.entity.MediaEntity;
import app.db.entity.QuestionEntity;
import app.db.entity.QuestionMassStats;
import app.db.entity.QuestionMeta;
import app.db.entity.QuestionTimes;
import app.db.entity.MediaTypeEntity;
import app.db.entity.DimensionEntity;
import app.db.entity.TextEntity;
import app.db.entity.ContentTypeEntity;

import android.database.Cursor;

import dev.talladex.testsuite.core.proto.TestSuiteProto;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.functions.LongConsumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import io.reactivex.internal.operators.completable.CompletableResumeNext;
import io.reactivex.internal.operators.flowable.FlowableFromIterable;
import io.reactivex.internal.operators.flowable.FlowableIgnoreElementsCompletable;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.internal.operators.parallel.ParallelFlatMap;
import io.reactivex.internal.operators.parallel.ParallelFromPublisher;
import io.reactivex.internal.operators.parallel.ParallelJoin;
import io.reactivex.internal.operators.parallel.ParallelPeek;
import io.reactivex.internal.operators.parallel.ParallelRunOn;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;

public final class SyncTestsTask implements Runnable {
    /**
     * The job supplies the proto lists and, through component.owner, the repository whose DAOs and
     * database every step uses.
     */
    public final SyncJob job;

    public SyncTestsTask(SyncJob syncJob) {
        this.job = syncJob;
    }

    @Override
    public final void run() {
        // Slot order is execution order. The loop at the end awaits slot 0 through 13 in turn, so
        // a step only starts after every lower slot has completed.
        Completable[] flows = new Completable[14];
        CompositeTestMapper component = this.job.component;
        // Slot 0 comes from TestSyncRepository.buildSyncCompletable for this component's testId at
        // SyncDepth.LITE, and it is awaited before any of the inserts below.
        flows[0] = TestSyncRepository.buildSyncCompletable(component.owner, component.testId, SyncDepth.LITE);

        MediaTypeDao mediaTypeDao = this.job.component.owner.mediaTypeDao;
        List mediaTypesProto = this.job.mediaTypes;
        // collectionSizeOrDefault returns the list's size for a collection and 10 otherwise, so
        // the list is presized. With 37 media types the capacity is 37, and an empty list gives
        // capacity 0.
        ArrayList mediaTypes = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(mediaTypesProto, 10));
        // The raw list is cast element by element as it is iterated. An element of another type
        // throws ClassCastException here, while run is still building and before any slot has been
        // awaited.
        for (TestSuiteProto.MediaType mediaTypeProto : (List<TestSuiteProto.MediaType>) mediaTypesProto) {
            long id = mediaTypeProto.getId();
            long createdAt = mediaTypeProto.getCreatedAt();
            long updatedAt = mediaTypeProto.getUpdatedAt();
            // Byte-string fields are stored as the raw bytes from toByteArray(), not as decoded text.
            byte[] type = mediaTypeProto.getType().toByteArray();
            mediaTypes.add(new MediaTypeEntity(id, createdAt, updatedAt, type));
        }
        // Here and below, CompletableFromCallable calls its insert callable only when subscribed,
        // which is the blockingAwait at the end of run.
        flows[1] = new CompletableFromCallable(new MediaTypeInsertCallable(mediaTypeDao, mediaTypes));

        ContentTypeDao contentTypeDao = this.job.component.owner.contentTypeDao;
        List contentTypesProto = this.job.contentTypes;
        ArrayList contentTypes = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(contentTypesProto, 10));
        for (TestSuiteProto.ContentType contentTypeProto : (List<TestSuiteProto.ContentType>) contentTypesProto) {
            long id = contentTypeProto.getId();
            long createdAt = contentTypeProto.getCreatedAt();
            long updatedAt = contentTypeProto.getUpdatedAt();
            byte[] type = contentTypeProto.getType().toByteArray();
            contentTypes.add(new ContentTypeEntity(id, createdAt, updatedAt, type));
        }
        flows[2] = new CompletableFromCallable(new ContentTypeInsertCallable(contentTypeDao, contentTypes));

        TestDao testDao = this.job.component.owner.testDao;
        TestSuiteProto.Test testProto = this.job.test;
        // When the Room Single finds no row, it fails with EmptyResultSetException, the one error
        // TestRetryMapper turns into an insert.
        io.reactivex.Single findTest = testDao.findById(testProto.getId());
        unnamed.TestSyncFunction testFunction = new unnamed.TestSyncFunction<>(2, this);
        // On success the found test goes to TestSyncFunction, built with 2 and this task, and the
        // Completable it returns runs next.
        SingleFlatMapCompletable deleteTest = new SingleFlatMapCompletable<>(findTest, testFunction);
        // CompletableResumeNext passes any error from the lookup or from TestSyncFunction's
        // Completable to TestRetryMapper and subscribes to what it returns. If the mapper
        // rethrows, slot 3 fails and blockingAwait throws.
        flows[3] = new CompletableResumeNext(deleteTest, new TestRetryMapper<>(this));

        DimensionDao dimensionDao = this.job.component.owner.dimensionDao;
        List dimensionsProto = this.job.dimensions;
        ArrayList dimensions = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(dimensionsProto, 10));
        for (TestSuiteProto.Dimension dimensionProto : (List<TestSuiteProto.Dimension>) dimensionsProto) {
            long id = dimensionProto.getId();
            long createdAt = dimensionProto.getCreatedAt();
            long updatedAt = dimensionProto.getUpdatedAt();
            byte[] name = dimensionProto.getName().toByteArray();
            byte[] tag = dimensionProto.getTag().toByteArray();
            // The kind is chosen from the text that AppHelpers.textFromBytes returns for the name,
            // while the entity keeps the raw name bytes.
            String nameText = y0.f.c.b0.l.AppHelpers.textFromBytes(dimensionProto.getName().toByteArray());
            // The dimension kind is chosen by its name; unknown names get kind 1
            int kind;
            // The first listed name gives kind 1, the same as the default, and the second gives
            // kind 2. Matching uses exact string equality, so any other spelling falls to the
            // default.
            switch (nameText) {
                case "\u0422\u0435\u043c\u044b":
                    kind = 1;
                    break;
                case "\u0411\u0438\u043b\u0435\u0442\u044b":
                    kind = 2;
                    break;
                default:
                    kind = 1;
                    break;
            }
            dimensions.add(new DimensionEntity(id, createdAt, updatedAt, name, tag, kind));
        }
        // The casts to DimensionDaoImpl, GroupDaoImpl and QuestionDaoImpl require the repository
        // to hold those implementations. Otherwise run throws ClassCastException while it is
        // building.
        flows[4] = new CompletableFromCallable(new DimensionInsertListCallable((DimensionDaoImpl) dimensionDao, dimensions));

        GroupDao groupDao = this.job.component.owner.groupDao;
        List groupsProto = this.job.groups;
        ArrayList groups = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(groupsProto, 10));
        for (TestSuiteProto.Group groupProto : (List<TestSuiteProto.Group>) groupsProto) {
            long id = groupProto.getId();
            long createdAt = groupProto.getCreatedAt();
            long updatedAt = groupProto.getUpdatedAt();
            byte[] name = groupProto.getName().toByteArray();
            int index = groupProto.getIndex();
            long idTest = groupProto.getIdTest();
            long idDimension = groupProto.getIdDimension();
            groups.add(new GroupEntity(id, createdAt, updatedAt, name, index, idTest, idDimension));
        }
        flows[5] = new CompletableFromCallable(new GroupInsertListTask((GroupDaoImpl) groupDao, groups));

        ContentDao contentDao = this.job.component.owner.contentDao;
        List contentsProto = this.job.contents;
        ArrayList contents = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(contentsProto, 10));
        for (TestSuiteProto.Content contentProto : (List<TestSuiteProto.Content>) contentsProto) {
            long id = contentProto.getId();
            long createdAt = contentProto.getCreatedAt();
            long updatedAt = contentProto.getUpdatedAt();
            long idContentType = contentProto.getIdContentType();
            contents.add(new ContentEntity(id, createdAt, updatedAt, idContentType));
        }
        flows[6] = new CompletableFromCallable(new ContentInsertListCallable(contentDao, contents));

        QuestionDao questionDao = this.job.component.owner.questionDao;
        List questionsProto = this.job.questions;
        ArrayList questions = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(questionsProto, 10));
        for (TestSuiteProto.Question questionProto : (List<TestSuiteProto.Question>) questionsProto) {
            // Keeps the answer masses already stored for this question
            QuestionDaoImpl questionDaoImpl = (QuestionDaoImpl) this.job.component.owner.questionDao;
            long questionId = questionProto.getId();
            // The query runs once per proto question, directly, while run is building. It
            // therefore sees the state from before any slot of this run has been awaited.
            androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT correctAnswerMass, incorrectAnswerMass FROM question WHERE id = ?", 1);
            query.bindLong(1, questionId);
            questionDaoImpl.database.assertNotSuspendingTransaction();
            // Reset to null for every question, so a proto without hint content stores a null id
            // instead of the previous question's id.
            Long idHintContent = null;
            Cursor cursor = androidx.room.util.DBUtil.query(questionDaoImpl.database, query, false, null);
            QuestionMassStats massStats;
            try {
                int correctIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "correctAnswerMass");
                int incorrectIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "incorrectAnswerMass");
                // Only the first row is read. A question that is not stored yet gives an empty
                // cursor, which leaves massStats null.
                if (cursor.moveToFirst()) {
                    float correctMass = cursor.getFloat(correctIndex);
                    float incorrectMass = cursor.getFloat(incorrectIndex);
                    massStats = new QuestionMassStats(correctMass, incorrectMass);
                } else {
                    massStats = null;
                }
            } finally {
                // Closing the cursor and releasing the pooled query happen even if a column lookup
                // throws.
                cursor.close();
                query.release();
            }
            long id = questionProto.getId();
            long idContent = questionProto.getIdContent();
            if (questionProto.hasIdHintContent()) {
                idHintContent = questionProto.getIdHintContent();
            }
            long createdAt = questionProto.getCreatedAt();
            long updatedAt = questionProto.getUpdatedAt();
            int index = questionProto.getIndex();
            QuestionTimes meta = new QuestionTimes(createdAt, updatedAt, index);
            // A new question starts at masses 0 and 0. A stored one keeps the values it read, for
            // example 3.5 and 1.5, so syncing again does not reset its stats.
            if (massStats == null) {
                massStats = new QuestionMassStats(0.0f, 0.0f);
            }
            // Every question is built with QuestionMeta(false), whether or not it was stored
            // before.
            QuestionMeta state = new QuestionMeta(false);
            questions.add(new QuestionEntity(id, idContent, idHintContent, meta, massStats, state));
        }
        flows[7] = new CompletableFromCallable(new QuestionInsertListCallable((QuestionDaoImpl) questionDao, questions));

        GroupQuestionDao manyGroupHasManyQuestionDao = this.job.component.owner.manyGroupHasManyQuestionDao;
        List linksProto = this.job.manyGroupHasManyQuestions;
        ArrayList links = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(linksProto, 10));
        for (TestSuiteProto.ManyGroupHasManyQuestion manyGroupHasManyQuestionsProto : (List<TestSuiteProto.ManyGroupHasManyQuestion>) linksProto) {
            long id = manyGroupHasManyQuestionsProto.getId();
            long idGroup = manyGroupHasManyQuestionsProto.getIdGroup();
            long idQuestion = manyGroupHasManyQuestionsProto.getIdQuestion();
            links.add(new GroupQuestionLink(id, idGroup, idQuestion));
        }
        flows[8] = new CompletableFromCallable(new GroupQuestionInsertListCallable(manyGroupHasManyQuestionDao, links));

        AnswerDao answerDao = this.job.component.owner.answerDao;
        List answersProto = this.job.answers;
        ArrayList answers = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(answersProto, 10));
        for (TestSuiteProto.Answer answerProto : (List<TestSuiteProto.Answer>) answersProto) {
            long id = answerProto.getId();
            long createdAt = answerProto.getCreatedAt();
            long updatedAt = answerProto.getUpdatedAt();
            boolean isCorrect = answerProto.getIsCorrect();
            int index = answerProto.getIndex();
            long idContent = answerProto.getIdContent();
            long idQuestion = answerProto.getIdQuestion();
            answers.add(new AnswerEntity(id, createdAt, updatedAt, isCorrect, index, idContent, idQuestion));
        }
        flows[9] = new CompletableFromCallable(new AnswerInsertListCallable(answerDao, answers));

        TextDao textDao = this.job.component.owner.textDao;
        List textsProto = this.job.texts;
        ArrayList texts = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(textsProto, 10));
        for (TestSuiteProto.Text textProto : (List<TestSuiteProto.Text>) textsProto) {
            long id = textProto.getId();
            long createdAt = textProto.getCreatedAt();
            long updatedAt = textProto.getUpdatedAt();
            byte[] body = textProto.getBody().toByteArray();
            long idContent = textProto.getIdContent();
            texts.add(new TextEntity(id, createdAt, updatedAt, body, idContent));
        }
        flows[10] = new CompletableFromCallable(new TextInsertCallable(textDao, texts));

        MediaContainerDao mediaContainerDao = this.job.component.owner.mediaContainerDao;
        List mediaContainersProto = this.job.mediaContainers;
        ArrayList mediaContainers = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(mediaContainersProto, 10));
        for (TestSuiteProto.MediaContainer mediaContainerProto : (List<TestSuiteProto.MediaContainer>) mediaContainersProto) {
            long id = mediaContainerProto.getId();
            long idContent = mediaContainerProto.getIdContent();
            mediaContainers.add(new MediaContainerEntity(id, idContent));
        }
        flows[11] = new CompletableFromCallable(new MediaContainerInsertListCallable(mediaContainerDao, mediaContainers));

        MediaDao mediaDao = this.job.component.owner.mediaDao;
        List mediaProto = this.job.media;
        ArrayList media = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(mediaProto, 10));
        // These entities are written by slot 12. The media pass below works on the proto items
        // again, not on these entities.
        for (TestSuiteProto.Media item : (List<TestSuiteProto.Media>) mediaProto) {
            long id = item.getId();
            long createdAt = item.getCreatedAt();
            long updatedAt = item.getUpdatedAt();
            byte[] hash = item.getHash().toByteArray();
            long idMediaType = item.getIdMediaType();
            long idMediaContainer = item.getIdMediaContainer();
            media.add(new MediaEntity(id, createdAt, updatedAt, hash, idMediaType, idMediaContainer));
        }
        flows[12] = new CompletableFromCallable(new MediaInsertListCallable(mediaDao, media));

        // Processes the media of the test on up to 10 parallel rails
        List mediaSource = this.job.media;
        Objects.requireNonNull(mediaSource, "source is null");
        // Iterates job.media itself, the proto list, not the entity list built above. An empty
        // list completes slot 13 with no fetches.
        FlowableFromIterable mediaFlow = new FlowableFromIterable<>(mediaSource);
        // These checks throw IllegalArgumentException only for a value of zero or less.
        ObjectHelper.verifyPositive(10, "parallelism");
        int prefetch = Flowable.bufferSize();
        ObjectHelper.verifyPositive(10, "parallelism");
        ObjectHelper.verifyPositive(prefetch, "prefetch");
        // Ten rails, each prefetching Flowable.bufferSize() items.
        ParallelFromPublisher parallel = new ParallelFromPublisher<>(mediaFlow, 10, prefetch);
        Scheduler scheduler = Schedulers.io();
        Objects.requireNonNull(scheduler, "scheduler");
        ObjectHelper.verifyPositive(prefetch, "prefetch");
        // Each rail is moved onto the Schedulers.io() scheduler, so MediaFetcher does not run on the
        // thread calling run().
        ParallelRunOn runOn = new ParallelRunOn<>(parallel, scheduler, prefetch);
        // MediaFetcher maps each proto media item to a publisher. With maxConcurrency
        // Integer.MAX_VALUE a rail subscribes to its inner publishers without limit, and with
        // delayErrors false the first inner error ends that rail.
        MediaFetcher fetcher = new MediaFetcher<>(this);
        ObjectHelper.verifyPositive(Integer.MAX_VALUE, "maxConcurrency");
        ObjectHelper.verifyPositive(prefetch, "prefetch");
        ParallelFlatMap fetched = new ParallelFlatMap<>(runOn, fetcher, false, Integer.MAX_VALUE, prefetch);
        unnamed.ErrorLogConsumer onError = unnamed.ErrorLogConsumer.PRIMARY;
        io.reactivex.functions.Consumer emptyConsumer = Functions.emptyConsumer();
        io.reactivex.functions.Action emptyAction = Functions.EMPTY_ACTION;
        LongConsumer emptyLongConsumer = Functions.EMPTY_LONG_CONSUMER;
        // Only the onError slot is set. A rail's error is handed to ErrorLogConsumer.PRIMARY and
        // then still sent downstream, so the peek does not swallow it.
        ParallelPeek peeked = new ParallelPeek<>(fetched, emptyConsumer, emptyConsumer, onError, emptyAction, emptyAction, emptyConsumer, emptyLongConsumer, emptyAction);
        ObjectHelper.verifyPositive(prefetch, "prefetch");
        // ParallelJoin merges the rails back into one Flowable. With delayErrors false, the first
        // rail error cancels the other rails and fails the join.
        ParallelJoin sequential = new ParallelJoin<>(peeked, prefetch, false);
        // Each joined value passes through FileCheckValidator.INSTANCE, and an exception it throws
        // fails the stream in the same way.
        FlowableMap mapped = new FlowableMap<>(sequential, FileCheckValidator.INSTANCE);
        // The mapped values are dropped, so slot 13 only signals the end of all media work or the
        // first error.
        flows[13] = new FlowableIgnoreElementsCompletable(mapped);

        // blockingAwait blocks the calling thread, which holds SyncJob's transaction, until each
        // slot ends. An error is rethrown there, with checked exceptions wrapped in
        // RuntimeException. Later slots then never run, the exception leaves run, and
        // runInTransaction does not commit.
        for (io.reactivex.Completable flow : CollectionsKt.listOf(flows)) {
            // For slot 13 this waits until every rail on the io scheduler has finished, so run
            // returns only after the media work ends.
            flow.blockingAwait();
        }
    }
}
