package app.sync;

import app.config.StatsConfig;

import d1.r.c.j;

import java.util.List;

public final class GroupListMapper<T, R> implements b1.b.t.d {
    public final GroupRepository groupRepository;
    public final StatsConfig statsConfig;

    public GroupListMapper(GroupRepository groupRepository, StatsConfig statsConfig) {
        this.groupRepository = groupRepository;
        this.statsConfig = statsConfig;
    }

    /**
     * Maps each group entity through GroupStatsMapper and collects the results into one list,
     * which ListToPair then wraps.
     */
    @Override
    public Object a(Object o) {
        List list = (List) o;
        j.f(list, "groups");
        b1.b.u.e.d.n observable = new b1.b.u.e.d.n<>(list);
        GroupStatsMapper mapper = new GroupStatsMapper<>(this);
        return new b1.b.u.e.d.u<>(observable, mapper).l().d(ListToPair.INSTANCE);
    }
}
