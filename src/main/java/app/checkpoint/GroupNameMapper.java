/*
 * Unboxes the value through app.mapper.Results and rethrows if the Result holds a failure.
 * Otherwise it returns the Group's name.
 */
package app.checkpoint;

import app.domain.Group;

public final class GroupNameMapper<T, R> implements io.reactivex.functions.Function {
    public static final GroupNameMapper INSTANCE = new GroupNameMapper<>();

    @Override
    public Object apply(Object o) {
        Object object = app.mapper.Results.unbox(o);
        kotlin.ResultKt.throwOnFailure(object);
        return ((Group) object).name;
    }
}
