package app.sync;

import app.config.GroupSource;
import app.db.dao.MarkerDao;
import app.db.dao.TestQueryDao;

import d1.r.c.j;

/**
 * Holds the group DAO and the question DAO that GroupStatsMapper queries for per-group figures.
 */
public final class GroupRepository implements GroupSource {
    public final MarkerDao groupDao;
    public final TestQueryDao questionDao;

    public GroupRepository(MarkerDao groupDao, TestQueryDao questionDao) {
        j.f(groupDao, "groupDao");
        j.f(questionDao, "questionDao");
        this.groupDao = groupDao;
        this.questionDao = questionDao;
    }
}
