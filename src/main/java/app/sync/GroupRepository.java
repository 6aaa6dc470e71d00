/*
 * Holds the group and question DAOs. GroupStatsMapper reaches them through GroupListMapper to run
 * its per-group mass and count queries, and the class has no methods of its own.
 */
package app.sync;

import app.config.GroupSource;
import app.db.dao.GroupDao;
import app.db.dao.QuestionDao;

import kotlin.jvm.internal.Intrinsics;

public final class GroupRepository implements GroupSource {
    public final GroupDao groupDao;
    public final QuestionDao questionDao;

    public GroupRepository(GroupDao groupDao, QuestionDao questionDao) {
        Intrinsics.checkNotNullParameter(groupDao, "groupDao");
        Intrinsics.checkNotNullParameter(questionDao, "questionDao");
        this.groupDao = groupDao;
        this.questionDao = questionDao;
    }
}
