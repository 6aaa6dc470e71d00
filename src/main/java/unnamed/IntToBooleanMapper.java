package unnamed;

/**
 * Both kinds unbox the result, pass it to throwOnFailure, and map any non-zero int to true: 5 gives true, 0 gives
 * false.
 */
public final class IntToBooleanMapper<T, R> implements io.reactivex.functions.Function {
    public final int kind;

    /**
     * Shared instances, so callers need not allocate per use.
     */
    public static final IntToBooleanMapper zeroInstance = new IntToBooleanMapper<>(0);
    public static final IntToBooleanMapper oneInstance = new IntToBooleanMapper<>(1);

    public IntToBooleanMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {

            default:
                throw null;

            case 1:
                Object obj2 = app.mapper.Results.unbox(obj);
                kotlin.ResultKt.throwOnFailure(obj2);
                return ((Number) obj2).intValue() != 0;
            case 0:
                Object obj3 = app.mapper.Results.unbox(obj);
                kotlin.ResultKt.throwOnFailure(obj3);
                return ((Number) obj3).intValue() != 0;
        }
    }
}
