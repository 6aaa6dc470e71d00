package app.checkpoint;

/**
 * Returns the result payload cast to Long. Any other payload type fails the cast.
 */
final public class IdExtractor<T, R> implements b1.b.t.d {
    final public static IdExtractor INSTANCE;

    static {
        INSTANCE = new IdExtractor<>();
    }

    @Override
    public Object a(Object o) {
        Object value = ((d1.h) o).e;
        b1.b.w.a.Y(value);
        return (Long) value;
    }
}
