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
    public static final IntToBooleanMapper anyMistakes = new IntToBooleanMapper<>(0);
    public static final IntToBooleanMapper anyStarred = new IntToBooleanMapper<>(1);

    public IntToBooleanMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object result) {
        switch (kind) {

            default:
                throw null;

            case 1:
                Object starredCount = app.mapper.Results.unbox(result);
                kotlin.ResultKt.throwOnFailure(starredCount);
                return ((Number) starredCount).intValue() != 0;
            case 0:
                Object mistakesCount = app.mapper.Results.unbox(result);
                kotlin.ResultKt.throwOnFailure(mistakesCount);
                return ((Number) mistakesCount).intValue() != 0;
        }
    }
}
