package app.sync;

import app.db.dao.AnswerDao;
import app.db.dao.ContainerInsertCallable;
import app.db.dao.ContentDao;
import app.db.dao.ContentInsertCallable;
import app.db.dao.ContentInsertListCallable;
import app.db.dao.ContentTypeDao;
import app.db.dao.DeleteGroupsTask;
import app.db.dao.DimensionDao;
import app.db.dao.DimensionInsertListCallable;
import app.db.dao.GroupDao;
import app.db.dao.GroupDaoImpl;
import app.db.dao.InsertListTransaction;
import app.db.dao.InsertListTransaction2;
import app.db.dao.InsertQuestionsCallable;
import app.db.dao.ListInsertCallable;
import app.db.dao.ManyGroupHasManyQuestionDao;
import app.db.dao.MediaContainerDao;
import app.db.dao.MediaDao;
import app.db.dao.MediaInsertListCallable;
import app.db.dao.MediaTypeDao;
import app.db.dao.QuestionInsertListCallable;
import app.db.dao.RoomDimensionDao;
import app.db.dao.TestDao;
import app.db.dao.TestQueryDao;
import app.db.dao.TestQueryDaoImpl;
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
import app.db.entity.QuestionState;
import app.db.entity.RelationEntity;
import app.db.entity.TagEntity;
import app.db.entity.TextEntity;
import app.db.entity.TypeEntity;

import android.database.Cursor;

import dev.talladex.testsuite.core.proto.TestSuiteProto;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Builds one completable per table from the job's proto lists, then starts them all at the end of
 * run().
 */
public final class SyncTestsTask implements Runnable {
    public final SyncJob job;

    public SyncTestsTask(SyncJob syncJob) {
        this.job = syncJob;
    }

    @Override
    public final void run() {
        // Fourteen slots, one per step, and each is filled below. The index order is the order in
        // which the steps start.
        b1.b.a[] flows = new b1.b.a[14];
        CompositeTestMapper component = this.job.component;
        // The first step syncs the test itself at LITE depth, before any of its child rows.
        flows[0] = TestSyncRepository.buildSyncCompletable(component.owner, component.testId, SyncDepth.LITE);

        MediaTypeDao mediaTypeDao = this.job.component.owner.mediaTypeDao;
        List mediaTypesProto = this.job.mediaTypes;
        ArrayList mediaTypes = new ArrayList<>(b1.b.w.a.m(mediaTypesProto, 10));
        for (TestSuiteProto.MediaType mediaTypeProto : (List<TestSuiteProto.MediaType>) mediaTypesProto) {
            long id = mediaTypeProto.getId();
            long createdAt = mediaTypeProto.getCreatedAt();
            long updatedAt = mediaTypeProto.getUpdatedAt();
            // Byte-string fields are stored as the raw bytes from u(), not as decoded text.
            byte[] type = mediaTypeProto.getType().u();
            mediaTypes.add(new RelationEntity(id, createdAt, updatedAt, type));
        }
        flows[1] = new b1.b.u.e.a.h(new ContainerInsertCallable(mediaTypeDao, mediaTypes));

        ContentTypeDao contentTypeDao = this.job.component.owner.contentTypeDao;
        List contentTypesProto = this.job.contentTypes;
        ArrayList contentTypes = new ArrayList<>(b1.b.w.a.m(contentTypesProto, 10));
        for (TestSuiteProto.ContentType contentTypeProto : (List<TestSuiteProto.ContentType>) contentTypesProto) {
            long id = contentTypeProto.getId();
            long createdAt = contentTypeProto.getCreatedAt();
            long updatedAt = contentTypeProto.getUpdatedAt();
            byte[] type = contentTypeProto.getType().u();
            contentTypes.add(new TypeEntity(id, createdAt, updatedAt, type));
        }
        flows[2] = new b1.b.u.e.a.h(new ContentInsertCallable(contentTypeDao, contentTypes));

        TestDao testDao = this.job.component.owner.testDao;
        TestSuiteProto.Test testProto = this.job.test;
        // Looks up the stored test by the proto id. flows[3] handles an error from this lookup
        // through TestRetryMapper, which builds the entity from the proto instead.
        b1.b.m findTest = testDao.findById(testProto.getId());
        unnamed.SyncTaskFunction testFunction = new unnamed.SyncTaskFunction<>(2, this);
        b1.b.u.e.f.o deleteTest = new b1.b.u.e.f.o<>(findTest, testFunction);
        flows[3] = new b1.b.u.e.a.t(deleteTest, new TestRetryMapper<>(this));

        DimensionDao dimensionDao = this.job.component.owner.dimensionDao;
        List dimensionsProto = this.job.dimensions;
        ArrayList dimensions = new ArrayList<>(b1.b.w.a.m(dimensionsProto, 10));
        for (TestSuiteProto.Dimension dimensionProto : (List<TestSuiteProto.Dimension>) dimensionsProto) {
            long id = dimensionProto.getId();
            long createdAt = dimensionProto.getCreatedAt();
            long updatedAt = dimensionProto.getUpdatedAt();
            byte[] name = dimensionProto.getName().u();
            byte[] tag = dimensionProto.getTag().u();
            // The name is turned into text only to pick the kind. The entity still stores the raw
            // name bytes.
            String nameText = y0.f.c.b0.l.n.O(dimensionProto.getName().u());
            // The dimension kind is chosen by its name; unknown names get kind 1
            int kind;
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
            // Every dimension gets a kind of 1 or 2, never anything else.
            dimensions.add(new TagEntity(id, createdAt, updatedAt, name, tag, kind));
        }
        flows[4] = new b1.b.u.e.a.h(new DimensionInsertListCallable((RoomDimensionDao) dimensionDao, dimensions));

        GroupDao groupDao = this.job.component.owner.groupDao;
        List groupsProto = this.job.groups;
        ArrayList groups = new ArrayList<>(b1.b.w.a.m(groupsProto, 10));
        for (TestSuiteProto.Group groupProto : (List<TestSuiteProto.Group>) groupsProto) {
            long id = groupProto.getId();
            long createdAt = groupProto.getCreatedAt();
            long updatedAt = groupProto.getUpdatedAt();
            byte[] name = groupProto.getName().u();
            int index = groupProto.getIndex();
            long idTest = groupProto.getIdTest();
            long idDimension = groupProto.getIdDimension();
            groups.add(new GroupEntity(id, createdAt, updatedAt, name, index, idTest, idDimension));
        }
        // Group rows are handed to DeleteGroupsTask, not to an insert callable like the other
        // lists.
        flows[5] = new b1.b.u.e.a.h(new DeleteGroupsTask((GroupDaoImpl) groupDao, groups));

        ContentDao contentDao = this.job.component.owner.contentDao;
        List contentsProto = this.job.contents;
        ArrayList contents = new ArrayList<>(b1.b.w.a.m(contentsProto, 10));
        for (TestSuiteProto.Content contentProto : (List<TestSuiteProto.Content>) contentsProto) {
            long id = contentProto.getId();
            long createdAt = contentProto.getCreatedAt();
            long updatedAt = contentProto.getUpdatedAt();
            long idContentType = contentProto.getIdContentType();
            contents.add(new ContentEntity(id, createdAt, updatedAt, idContentType));
        }
        flows[6] = new b1.b.u.e.a.h(new ContentInsertListCallable(contentDao, contents));

        TestQueryDao questionDao = this.job.component.owner.questionDao;
        List questionsProto = this.job.questions;
        ArrayList questions = new ArrayList<>(b1.b.w.a.m(questionsProto, 10));
        for (TestSuiteProto.Question questionProto : (List<TestSuiteProto.Question>) questionsProto) {
            // Keeps the answer masses already stored for this question
            TestQueryDaoImpl questionDaoImpl = (TestQueryDaoImpl) this.job.component.owner.questionDao;
            long questionId = questionProto.getId();
            // This query runs right away while the list is built, not when flows[7] runs. It
            // therefore sees the masses stored before this sync writes any questions.
            x0.w.v query = x0.w.v.B("SELECT correctAnswerMass, incorrectAnswerMass FROM question WHERE id = ?", 1);
            query.s(1, questionId);
            questionDaoImpl.database.b();
            // Declared inside the loop, so it stays null for a question whose proto has no hint
            // and never carries over a value from the previous question.
            Long idHintContent = null;
            Cursor cursor = x0.w.c0.b.b(questionDaoImpl.database, query, false, null);
            QuestionMassStats massStats;
            try {
                int correctIndex = x0.u.u.h(cursor, "correctAnswerMass");
                int incorrectIndex = x0.u.u.h(cursor, "incorrectAnswerMass");
                // Only the first row is read. When no row exists, massStats stays null and is
                // replaced by zero masses below.
                if (cursor.moveToFirst()) {
                    float correctMass = cursor.getFloat(correctIndex);
                    float incorrectMass = cursor.getFloat(incorrectIndex);
                    massStats = new QuestionMassStats(correctMass, incorrectMass);
                } else {
                    massStats = null;
                }
            } finally {
                cursor.close();
                query.I();
            }
            long id = questionProto.getId();
            long idContent = questionProto.getIdContent();
            if (questionProto.hasIdHintContent()) {
                idHintContent = questionProto.getIdHintContent();
            }
            long createdAt = questionProto.getCreatedAt();
            long updatedAt = questionProto.getUpdatedAt();
            int index = questionProto.getIndex();
            QuestionMeta meta = new QuestionMeta(createdAt, updatedAt, index);
            if (massStats == null) {
                massStats = new QuestionMassStats(0.0f, 0.0f);
            }
            // The question state is reset to false on every sync. Only the masses are kept from
            // the stored row.
            QuestionState state = new QuestionState(false);
            questions.add(new QuestionEntity(id, idContent, idHintContent, meta, massStats, state));
        }
        flows[7] = new b1.b.u.e.a.h(new QuestionInsertListCallable((TestQueryDaoImpl) questionDao, questions));

        ManyGroupHasManyQuestionDao manyGroupHasManyQuestionDao = this.job.component.owner.manyGroupHasManyQuestionDao;
        List linksProto = this.job.manyGroupHasManyQuestions;
        ArrayList links = new ArrayList<>(b1.b.w.a.m(linksProto, 10));
        for (TestSuiteProto.ManyGroupHasManyQuestion manyGroupHasManyQuestionsProto : (List<TestSuiteProto.ManyGroupHasManyQuestion>) linksProto) {
            long id = manyGroupHasManyQuestionsProto.getId();
            long idGroup = manyGroupHasManyQuestionsProto.getIdGroup();
            long idQuestion = manyGroupHasManyQuestionsProto.getIdQuestion();
            links.add(new GroupQuestionLink(id, idGroup, idQuestion));
        }
        flows[8] = new b1.b.u.e.a.h(new InsertQuestionsCallable(manyGroupHasManyQuestionDao, links));

        AnswerDao answerDao = this.job.component.owner.answerDao;
        List answersProto = this.job.answers;
        ArrayList answers = new ArrayList<>(b1.b.w.a.m(answersProto, 10));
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
        flows[9] = new b1.b.u.e.a.h(new InsertListTransaction2(answerDao, answers));

        TextDao textDao = this.job.component.owner.textDao;
        List textsProto = this.job.texts;
        ArrayList texts = new ArrayList<>(b1.b.w.a.m(textsProto, 10));
        for (TestSuiteProto.Text textProto : (List<TestSuiteProto.Text>) textsProto) {
            long id = textProto.getId();
            long createdAt = textProto.getCreatedAt();
            long updatedAt = textProto.getUpdatedAt();
            byte[] body = textProto.getBody().u();
            long idContent = textProto.getIdContent();
            texts.add(new TextEntity(id, createdAt, updatedAt, body, idContent));
        }
        flows[10] = new b1.b.u.e.a.h(new ListInsertCallable(textDao, texts));

        MediaContainerDao mediaContainerDao = this.job.component.owner.mediaContainerDao;
        List mediaContainersProto = this.job.mediaContainers;
        ArrayList mediaContainers = new ArrayList<>(b1.b.w.a.m(mediaContainersProto, 10));
        for (TestSuiteProto.MediaContainer mediaContainerProto : (List<TestSuiteProto.MediaContainer>) mediaContainersProto) {
            long id = mediaContainerProto.getId();
            long idContent = mediaContainerProto.getIdContent();
            mediaContainers.add(new MediaContainerEntity(id, idContent));
        }
        flows[11] = new b1.b.u.e.a.h(new InsertListTransaction(mediaContainerDao, mediaContainers));

        MediaDao mediaDao = this.job.component.owner.mediaDao;
        List mediaProto = this.job.media;
        ArrayList media = new ArrayList<>(b1.b.w.a.m(mediaProto, 10));
        for (TestSuiteProto.Media item : (List<TestSuiteProto.Media>) mediaProto) {
            long id = item.getId();
            long createdAt = item.getCreatedAt();
            long updatedAt = item.getUpdatedAt();
            byte[] hash = item.getHash().u();
            long idMediaType = item.getIdMediaType();
            long idMediaContainer = item.getIdMediaContainer();
            media.add(new MediaEntity(id, createdAt, updatedAt, hash, idMediaType, idMediaContainer));
        }
        flows[12] = new b1.b.u.e.a.h(new MediaInsertListCallable(mediaDao, media));

        // Processes the media of the test on up to 10 parallel rails
        List mediaSource = this.job.media;
        int bufferSize = b1.b.c.e;
        // Fails with "source is null" before any flow is built when the job has no media list.
        Objects.requireNonNull(mediaSource, "source is null");
        b1.b.u.e.b.n mediaFlow = new b1.b.u.e.b.n<>(mediaSource);
        b1.b.u.b.l.a(10, "parallelism");
        int prefetch = b1.b.c.e;
        b1.b.u.b.l.a(10, "parallelism");
        b1.b.u.b.l.a(prefetch, "prefetch");
        // Ten rails, each prefetching b1.b.c.e items.
        b1.b.u.e.e.c parallel = new b1.b.u.e.e.c<>(mediaFlow, 10, prefetch);
        b1.b.l scheduler = b1.b.x.i.c;
        Objects.requireNonNull(scheduler, "scheduler");
        b1.b.u.b.l.a(prefetch, "prefetch");
        // Each rail is moved onto the b1.b.x.i.c scheduler, so MediaFetcher does not run on the
        // thread calling run().
        b1.b.u.e.e.k runOn = new b1.b.u.e.e.k<>(parallel, scheduler, prefetch);
        MediaFetcher fetcher = new MediaFetcher<>(this);
        b1.b.u.b.l.a(Integer.MAX_VALUE, "maxConcurrency");
        b1.b.u.b.l.a(prefetch, "prefetch");
        // Integer.MAX_VALUE as maxConcurrency puts no limit on inner flows per rail. false means
        // errors are not delayed.
        b1.b.u.e.e.a fetched = new b1.b.u.e.e.a<>(runOn, fetcher, false, Integer.MAX_VALUE, prefetch);
        // Only the error callback does work here. Every other hook passed below is a no-op.
        unnamed.ErrorConsumer onError = unnamed.ErrorConsumer.INSTANCE;
        b1.b.t.c emptyConsumer = b1.b.u.b.j.d;
        b1.b.t.a emptyAction = b1.b.u.b.j.c;
        b1.b.u.b.e emptyLongConsumer = b1.b.u.b.j.f;
        b1.b.u.e.e.i peeked = new b1.b.u.e.e.i<>(fetched, emptyConsumer, emptyConsumer, onError, emptyAction, emptyAction, emptyConsumer, emptyLongConsumer, emptyAction);
        b1.b.u.b.l.a(prefetch, "prefetch");
        // The rails are merged back into one sequence before the final mapping.
        b1.b.u.e.e.g sequential = new b1.b.u.e.e.g<>(peeked, prefetch, false);
        b1.b.u.e.b.v mapped = new b1.b.u.e.b.v<>(sequential, DimensionDaoImpl.INSTANCE);
        flows[13] = new b1.b.u.e.b.r(mapped);

        // Starts each flow in turn in array order, so a later step runs after the earlier tables
        // are written.
        for (b1.b.a flow : d1.n.g.o(flows)) {
            flow.b();
        }
    }
}
