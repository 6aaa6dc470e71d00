package unnamed;

/**
 * Maps a successful nullable integer result to its value, or 0 when null; failures pass through.
 */
public final class IntegerUnwrapper<T, R> implements io.reactivex.functions.Function {

  public static final IntegerUnwrapper MISTAKES_COUNT = new IntegerUnwrapper(0);

  public static final IntegerUnwrapper STARRED_COUNT = new IntegerUnwrapper(1);

  public final int kind;

  public IntegerUnwrapper(final int kind) {
    this.kind = kind;
  }

  @Override
  public final Object apply(final Object result) {
    Object object;
    switch (this.kind) {
      case 0: {
        Object value = app.mapper.Results.unbox(result);
        // A failed Result is passed through unchanged. Anything else must be an Integer or null, and
        // null becomes 0.
        if (!(value instanceof kotlin.Result.Failure)) {
          final Integer integer = (Integer) value;
          value = integer != null ? integer.intValue() : 0;
        }
        object = app.mapper.Results.box(value);
        break;
      }

      case 1: {
        Object value = app.mapper.Results.unbox(result);
        if (!(value instanceof kotlin.Result.Failure)) {
          final Integer integer = (Integer) value;
          value = integer != null ? integer.intValue() : 0;
        }
        // Kind 1 behaves exactly like kind 0, and both always return a new wrapper.
        object = app.mapper.Results.box(value);
        break;
      }

      default: {
        throw null;
      }
    }
    return object;
  }
}
