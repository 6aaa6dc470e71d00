/*
 * Rx function that turns a list of group entities into a Single holding the Group list passed
 * through GroupListToResult. GroupStatsMapper receives this mapper and reads its groupRepository
 * and statsConfig fields for every entity, so both must be set before apply runs.
 */
package app.sync;

import app.config.StatsConfig;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import io.reactivex.internal.operators.observable.ObservableFromIterable;
import io.reactivex.internal.operators.observable.ObservableMap;

public final class GroupListMapper<T, R> implements io.reactivex.functions.Function {
    public final GroupRepository groupRepository;
    public final StatsConfig statsConfig;

    public GroupListMapper(GroupRepository groupRepository, StatsConfig statsConfig) {
        this.groupRepository = groupRepository;
        this.statsConfig = statsConfig;
    }

    /**
     * Maps each group entity through GroupStatsMapper and collects the results into one list,
     * which GroupListToResult then wraps.
     */
    @Override
    public Object apply(Object o) {
        List list = (List) o;
        Intrinsics.checkNotNullParameter(list, "groups");
        ObservableFromIterable observable = new ObservableFromIterable<>(list);
        GroupStatsMapper mapper = new GroupStatsMapper<>(this);
        // toList keeps the source order, and an empty group list yields an empty list rather than
        // an error.
        return new ObservableMap<>(observable, mapper).toList().map(GroupListToResult.INSTANCE);
    }
}
