package app.sync;

import android.database.Cursor;

import app.db.dao.QuestionDao;
import app.db.dao.TestQueryDao;
import app.db.entity.GroupEntity;
import app.db.entity.QuestionMassStats;
import app.domain.Group;

import d1.r.c.j;

import java.util.Objects;

/**
 * Builds a domain Group from one GroupEntity by running two queries in turn: answer mass, then
 * distinct question count.
 */
public final class GroupStatsMapper<T, R> implements b1.b.t.d {
    public final GroupListMapper listMapper;

    public GroupStatsMapper(GroupListMapper groupListMapper) {
        this.listMapper = groupListMapper;
    }

    @Override
    public Object a(Object o) {
        GroupEntity groupEntity = (GroupEntity) o;
        j.f(groupEntity, "groupEntity");
        GroupListMapper mapper = this.listMapper;
        // Only requires statsConfig to be non-null; its contents are not read.
        Objects.requireNonNull(mapper.statsConfig);
        TestQueryDao questionDao = mapper.groupRepository.questionDao;
        long groupId = groupEntity.id;
        // Assumes the question DAO is a QuestionDao; anything else throws ClassCastException.
        QuestionDao massDao = (QuestionDao) questionDao;
        Objects.requireNonNull(massDao);
        // The inner GROUP BY q.id keeps one row per question. A question linked to the group
        // through several join rows is therefore summed once.
        x0.w.v massQuery = x0.w.v.B("SELECT SUM(correctAnswerMass) as correctAnswerMass, SUM(incorrectAnswerMass) as incorrectAnswerMass FROM (SELECT * FROM question q INNER JOIN many_group_has_many_question mghmq ON mghmq.idQuestion = q.id INNER JOIN `group` g ON g.id = mghmq.idGroup WHERE g.id = ? GROUP BY q.id)",
                1);
        massQuery.s(1, groupId);
        massDao.database.b();
        x0.w.q database = massDao.database;
        int emptyCount = 0;
        Cursor cursor = x0.w.c0.b.b(database, massQuery, false, null);
        QuestionMassStats groupStats;
        try {
            int correctIndex = x0.u.u.h(cursor, "correctAnswerMass");
            int incorrectIndex = x0.u.u.h(cursor, "incorrectAnswerMass");
            if (cursor.moveToFirst()) {
                float correct = cursor.getFloat(correctIndex);
                float incorrect = cursor.getFloat(incorrectIndex);
                groupStats = new QuestionMassStats(correct, incorrect);
            } else {
                // With no row, groupStats stays null and correctMass below becomes null.
                groupStats = null;
            }
        } finally {
            cursor.close();
            // The query is released after its cursor is closed, on both the success and the
            // failure path.
            massQuery.I();
        }
        // Group receives only the correct mass; the incorrect sum is read into groupStats but not
        // passed on.
        Float correctMass = groupStats != null ? Float.valueOf(groupStats.correctMass) : null;
        GroupListMapper countMapper = this.listMapper;
        Objects.requireNonNull(countMapper.statsConfig);
        TestQueryDao countQuestionDao = countMapper.groupRepository.questionDao;
        long countGroupId = groupEntity.id;
        QuestionDao countDao = (QuestionDao) countQuestionDao;
        Objects.requireNonNull(countDao);
        // DISTINCT counts each question once even when several join rows link it to the group.
        x0.w.v countQuery = x0.w.v.B("SELECT COUNT(DISTINCT q.id) FROM question q INNER JOIN many_group_has_many_question mghmq ON mghmq.idQuestion = q.id INNER JOIN `group` g ON g.id = mghmq.idGroup WHERE g.id = ?",
                1);
        countQuery.s(1, countGroupId);
        countDao.database.b();
        Cursor countCursor = x0.w.c0.b.b(countDao.database, countQuery, false, null);
        int count;
        try {
            // An empty cursor yields a count of 0.
            count = countCursor.moveToFirst() ? countCursor.getInt(0) : emptyCount;
        } finally {
            countCursor.close();
            countQuery.I();
        }
        Integer questionCount = count;
        j.f(groupEntity, "$this$toDomain");
        return new Group(groupEntity.id, y0.f.c.b0.l.n.O(groupEntity.name), groupEntity.idDimension, groupEntity.position, groupEntity.tag, correctMass, questionCount);
    }
}
