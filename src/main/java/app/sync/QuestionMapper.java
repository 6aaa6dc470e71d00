/*
 * Converts a FullQuestion row graph into a domain Question. The Question gets the text, an
 * optional explanation, media keys, answers and mass stats. When a dimension id is configured, it
 * also gets the names of the groups in that dimension that contain the question. The group lookup
 * is a Room query waited on through a blocking observer, so apply holds its thread until the
 * database answers. Settings and the group DAO come from the owning QuestionLoader.
 */
package app.sync;

import app.db.dao.GroupDaoImpl;
import app.db.dao.QuestionGroupsQuery;
import app.db.dao.GroupDao;
import app.db.entity.FullAnswer;
import app.db.entity.FullContent;
import app.db.entity.FullMediaContainer;
import app.db.entity.FullQuestion;
import app.db.entity.GroupEntity;
import app.db.entity.MediaEntity;
import app.db.entity.TextEntity;
import app.domain.Answer;
import app.domain.MediaKey;
import app.domain.Question;
import app.domain.QuestionType;

import kotlin.jvm.internal.Intrinsics;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import io.reactivex.internal.observers.BlockingMultiObserver;

public final class QuestionMapper<T, R> implements io.reactivex.functions.Function {
    public final QuestionLoader loader;

    public QuestionMapper(QuestionLoader questionLoader) {
        this.loader = questionLoader;
    }

    @Override
    public Object apply(Object o) {
        FullQuestion fullQuestion = (FullQuestion) o;
        Intrinsics.checkNotNullParameter(fullQuestion, "fullQuestion");
        QuestionLoader loader = this.loader;
        Long dimensionId = loader.dimensionConfig.dimensionId;
        String explanation = null;
        ArrayList<String> groupNames;
        // A null dimension id skips the query entirely and leaves groupNames null, so the Question
        // receives null rather than an empty list.
        if (dimensionId != null) {
            GroupDao groupDao = loader.repository.groupDao;
            long questionId = fullQuestion.questionEntity.id;
            long longValue = dimensionId;
            GroupDaoImpl dao = (GroupDaoImpl) groupDao;
            Objects.requireNonNull(dao);
            androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT g.* FROM 'group' g INNER JOIN many_group_has_many_question mghmq ON mghmq.idGroup = g.id WHERE g.idDimension = ? AND mghmq.idQuestion = ?",
                    2);
            query.bindLong(1, longValue);
            query.bindLong(2, questionId);
            io.reactivex.Single single = androidx.room.RxRoom.createSingle(new QuestionGroupsQuery(dao, query));
            BlockingMultiObserver observer = new BlockingMultiObserver();
            // blockingGet waits for the Single to finish, and an error from the query is rethrown
            // here, ending apply.
            single.subscribe(observer);
            Object groups = observer.blockingGet();
            Intrinsics.checkNotNullExpressionValue(groups, "groupDao\n               \u2026           .blockingGet()");
            Iterable groupEntities = (Iterable) groups;
            // collectionSizeOrDefault takes the size when the iterable is a Collection and 10
            // otherwise; it only presizes the list.
            int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(groupEntities, 10);
            groupNames = new ArrayList<>(capacity);
            // Names follow the order in which the query returns groups; a question in no group of
            // this dimension gives an empty list.
            for (GroupEntity groupEntity : (Iterable<GroupEntity>) groupEntities) {
                Intrinsics.checkNotNullParameter(groupEntity, "$this$toDomain");
                String name = y0.f.c.b0.l.AppHelpers.textFromBytes(groupEntity.name);
                Intrinsics.checkNotNullParameter(name, "name");
                groupNames.add(name);
            }
        } else {
            groupNames = null;
        }
        Intrinsics.checkNotNullParameter(fullQuestion, "$this$toDomain");
        long id = fullQuestion.questionEntity.id;
        // The body is read without null checks, so fullContent and its textEntity must be present.
        String body = y0.f.c.b0.l.AppHelpers.textFromBytes(fullQuestion.fullContent.textEntity.body);
        FullContent fullExplanation = fullQuestion.fullExplanation;
        // Each level of the explanation is optional: a missing content, text entity or body leaves
        // explanation null.
        if (fullExplanation != null) {
            TextEntity bodyContent = fullExplanation.textEntity;
            if (bodyContent != null) {
                byte[] explanationBody = bodyContent.body;
                if (explanationBody != null) {
                    explanation = y0.f.c.b0.l.AppHelpers.textFromBytes(explanationBody);
                }
            }
        }
        FullMediaContainer fullMediaContainer = fullQuestion.fullContent.fullMediaContainer;
        Iterable mediaEntities;
        List mediaKeys;
        // A missing media container or media list falls back to emptyList() instead of building a
        // list.
        if (fullMediaContainer != null && (mediaEntities = fullMediaContainer.mediaEntities) != null) {
            int mediaCapacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(mediaEntities, 10);
            ArrayList keys = new ArrayList<>(mediaCapacity);
            for (MediaEntity mediaEntity : (Iterable<MediaEntity>) mediaEntities) {
                Intrinsics.checkNotNullParameter(mediaEntity, "$this$toDomain");
                long mediaId = mediaEntity.id;
                byte[] hashBytes = mediaEntity.hash;
                Charset charset = kotlin.text.Charsets.UTF_8;
                // Stored hash bytes are decoded with charset UTF-8 into the hash string kept in
                // MediaKey.
                String hash = new String(hashBytes, charset);
                long mediaTypeId = mediaEntity.mediaTypeId;
                keys.add(new MediaKey(mediaId, hash, mediaTypeId));
            }
            mediaKeys = keys;
        } else {
            mediaKeys = kotlin.collections.CollectionsKt.emptyList();
        }
        // The type is set to UNKNOWN for every question; no field of the row decides it.
        QuestionType questionType = QuestionType.UNKNOWN;
        Integer index = fullQuestion.questionEntity.questionTimes.index;
        boolean isStarred = fullQuestion.questionEntity.questionMeta.isStarred;
        Iterable fullAnswers = fullQuestion.fullAnswers;
        int answerCapacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(fullAnswers, 10);
        ArrayList<Answer> answers = new ArrayList<>(answerCapacity);
        // Answers keep the order of fullAnswers, and each keeps its own correctness flag.
        for (FullAnswer fullAnswer : (Iterable<FullAnswer>) fullAnswers) {
            Intrinsics.checkNotNullParameter(fullAnswer, "$this$toDomain");
            long answerId = fullAnswer.answerEntity.id;
            String answerBody = y0.f.c.b0.l.AppHelpers.textFromBytes(fullAnswer.fullContent.textEntity.body);
            boolean correct = fullAnswer.answerEntity.isCorrect;
            answers.add(new Answer(answerId, answerBody, correct));
        }
        // Both masses come from this question's stored stats, whereas GroupStatsMapper sums them
        // across a group.
        Float correctAnswerMass = fullQuestion.questionEntity.questionMassStats.correctMass;
        Float incorrectAnswerMass = fullQuestion.questionEntity.questionMassStats.incorrectMass;
        // groupNames is the last argument and is null whenever no dimension id was configured.
        return new Question(id, body, explanation, mediaKeys, questionType, index, isStarred, answers, correctAnswerMass, incorrectAnswerMass, groupNames);
    }
}
