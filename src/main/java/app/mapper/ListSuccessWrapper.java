/*
 * RxJava function that casts its input to List and hands the same list to Results.box; a non-List
 * input throws ClassCastException.
 */
package app.mapper;

import java.util.List;

public final class ListSuccessWrapper<T, R> implements io.reactivex.functions.Function {
    public static final ListSuccessWrapper INSTANCE = new ListSuccessWrapper<>();

    @Override
    public Object apply(Object o) {
        List entities = (List) o;
        return app.mapper.Results.box(entities);
    }
}
