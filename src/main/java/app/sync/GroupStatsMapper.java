/*
 * Maps one group entity to a domain Group carrying two per-group figures: the summed
 * correct-answer mass and the number of distinct questions in the group. Both are read with
 * blocking Room queries on the calling thread. Each query uses its own statement and cursor, which
 * are released in finally blocks. The DAO and config come from the owning GroupListMapper.
 */
package app.sync;

import android.database.Cursor;

import app.db.dao.QuestionDaoImpl;
import app.db.dao.QuestionDao;
import app.db.entity.GroupEntity;
import app.db.entity.QuestionMassStats;
import app.domain.Group;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class GroupStatsMapper<T, R> implements io.reactivex.functions.Function {
    public final GroupListMapper listMapper;

    public GroupStatsMapper(GroupListMapper groupListMapper) {
        this.listMapper = groupListMapper;
    }

    @Override
    public Object apply(Object o) {
        GroupEntity groupEntity = (GroupEntity) o;
        Intrinsics.checkNotNullParameter(groupEntity, "groupEntity");
        GroupListMapper mapper = this.listMapper;
        // statsConfig must be non-null but is not otherwise read; both figures are computed on
        // every call.
        Objects.requireNonNull(mapper.statsConfig);
        QuestionDao questionDao = mapper.groupRepository.questionDao;
        long groupId = groupEntity.id;
        // Assumes the question DAO is a GroupQuestionDao; anything else throws ClassCastException.
        QuestionDaoImpl massDao = (QuestionDaoImpl) questionDao;
        Objects.requireNonNull(massDao);
        // The inner query groups by question id, so a question linked to the group by several rows
        // counts once, and the outer SUMs then add the masses over those questions.
        androidx.room.RoomSQLiteQuery massQuery = androidx.room.RoomSQLiteQuery.acquire("SELECT SUM(correctAnswerMass) as correctAnswerMass, SUM(incorrectAnswerMass) as incorrectAnswerMass FROM (SELECT * FROM question q INNER JOIN many_group_has_many_question mghmq ON mghmq.idQuestion = q.id INNER JOIN `group` g ON g.id = mghmq.idGroup WHERE g.id = ? GROUP BY q.id)",
                1);
        massQuery.bindLong(1, groupId);
        // Room rejects this blocking query if it runs inside a suspending transaction.
        massDao.database.assertNotSuspendingTransaction();
        androidx.room.RoomDatabase database = massDao.database;
        int emptyCount = 0;
        Cursor cursor = androidx.room.util.DBUtil.query(database, massQuery, false, null);
        QuestionMassStats groupStats;
        try {
            int correctIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "correctAnswerMass");
            int incorrectIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "incorrectAnswerMass");
            if (cursor.moveToFirst()) {
                float correct = cursor.getFloat(correctIndex);
                float incorrect = cursor.getFloat(incorrectIndex);
                groupStats = new QuestionMassStats(correct, incorrect);
            } else {
                // With no row, groupStats stays null, and correctMass below becomes null instead
                // of a number.
                groupStats = null;
            }
        } finally {
            cursor.close();
            massQuery.release();
        }
        // Only the correct mass is passed to the Group; the incorrect mass read above goes no
        // further.
        Float correctMass = groupStats != null ? Float.valueOf(groupStats.correctMass) : null;
        GroupListMapper countMapper = this.listMapper;
        Objects.requireNonNull(countMapper.statsConfig);
        QuestionDao countQuestionDao = countMapper.groupRepository.questionDao;
        long countGroupId = groupEntity.id;
        QuestionDaoImpl countDao = (QuestionDaoImpl) countQuestionDao;
        Objects.requireNonNull(countDao);
        // COUNT(DISTINCT q.id) counts each question once even if it is linked repeatedly; for
        // example, links to questions 7, 7 and 9 give 2.
        androidx.room.RoomSQLiteQuery countQuery = androidx.room.RoomSQLiteQuery.acquire("SELECT COUNT(DISTINCT q.id) FROM question q INNER JOIN many_group_has_many_question mghmq ON mghmq.idQuestion = q.id INNER JOIN `group` g ON g.id = mghmq.idGroup WHERE g.id = ?",
                1);
        countQuery.bindLong(1, countGroupId);
        countDao.database.assertNotSuspendingTransaction();
        Cursor countCursor = androidx.room.util.DBUtil.query(countDao.database, countQuery, false, null);
        int count;
        try {
            // If there is no row, the count falls back to emptyCount, which is 0.
            count = countCursor.moveToFirst() ? countCursor.getInt(0) : emptyCount;
        } finally {
            countCursor.close();
            countQuery.release();
        }
        Integer questionCount = count;
        Intrinsics.checkNotNullParameter(groupEntity, "$this$toDomain");
        // The Group receives, in order, the entity id, the name passed through
        // AppHelpers.textFromBytes, the index, the test and dimension ids, and the two computed
        // figures.
        return new Group(groupEntity.id, y0.f.c.b0.l.AppHelpers.textFromBytes(groupEntity.name), groupEntity.index, groupEntity.testId, groupEntity.dimensionId, correctMass, questionCount);
    }
}
