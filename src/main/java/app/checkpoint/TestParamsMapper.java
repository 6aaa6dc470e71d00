/*
 * Unwraps a boxed Result holding a Test and returns its id and version as TestInfo; a failed
 * Result is rethrown.
 */
package app.checkpoint;

import app.domain.Test;

final public class TestParamsMapper<T, R> implements io.reactivex.functions.Function {
    final public static TestParamsMapper INSTANCE;

    static {
        INSTANCE = new TestParamsMapper<>();
    }

    @Override
    public Object apply(final Object o) {
        final Object value = app.mapper.Results.unbox(o);
        kotlin.ResultKt.throwOnFailure(value);
        final Test test = (Test) value;
        final long id = test.id;
        final Number version = test.version;
        // A test without a version is treated as unavailable and fails the stream with
        // IllegalStateException; any other version is narrowed to int.
        if (version == null) {
            throw new IllegalStateException("Test is not available".toString());
        }
        return new TestInfo(id, version.intValue());
    }
}
