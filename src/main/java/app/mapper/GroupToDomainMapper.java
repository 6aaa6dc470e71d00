/*
 * Converts a GroupEntity row into a Group domain object and returns it wrapped as a successful
 * kotlin.Result through Results.box. It holds no state, so callers share the one INSTANCE as an
 * RxJava mapping function.
 */
package app.mapper;

import app.db.entity.GroupEntity;
import app.domain.Group;

public final class GroupToDomainMapper<T, R> implements io.reactivex.functions.Function {
    public static final GroupToDomainMapper INSTANCE = new GroupToDomainMapper<>();

    @Override
    public Object apply(Object o) {
        // The last two Group arguments are always null here. Only the title passes through textFromBytes.
        GroupEntity entity = (GroupEntity) o;
        Group group = new Group(entity.id, y0.f.c.b0.l.AppHelpers.textFromBytes(entity.name), entity.index, entity.testId,
                entity.dimensionId, null, null);
        return app.mapper.Results.box(group);
    }
}
