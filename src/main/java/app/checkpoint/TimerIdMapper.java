package app.checkpoint;

import app.domain.Dimension;

/**
 * Returns the dimensionId of the Dimension carried by the incoming result.
 */
public final class TimerIdMapper<T, R> implements b1.b.t.d {
    public static final TimerIdMapper INSTANCE = new TimerIdMapper<>();

    @Override
    public Object a(Object o) {
        Object object = ((d1.h) o).e;
        b1.b.w.a.Y(object);
        return ((Dimension) object).dimensionId;
    }
}
