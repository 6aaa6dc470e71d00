package app.sync;

import app.config.GroupSource;
import app.db.dao.MarkerDao;
import app.db.dao.TestQueryDao;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the group DAO and the question DAO that GroupStatsMapper queries for per-group figures.
 */
public final class GroupRepository implements GroupSource {
    public final MarkerDao groupDao;
    public final TestQueryDao questionDao;

    public GroupRepository(MarkerDao groupDao, TestQueryDao questionDao) {
        Intrinsics.checkNotNullParameter(groupDao, "groupDao");
        Intrinsics.checkNotNullParameter(questionDao, "questionDao");
        this.groupDao = groupDao;
        this.questionDao = questionDao;
    }
}
