package app.mapper;

import app.core.resource.Resource;
import app.core.resource.ResourceStatus;

public final class ResultFactory {
    public static final ResultFactory INSTANCE = new ResultFactory();

    // Wraps a successful result value, or turns a failed result into an error resource
    public static Resource fromResult$default(ResultFactory factory, Object result, Object payload, int mask) {
        // A result counts as failed only when it is a kotlin.Result.Failure. Any other value, null included, becomes a
        // SUCCESS resource.
        boolean isFailure = result instanceof kotlin.Result.Failure;
        Resource resource;
        if (!isFailure) {
            Object value = isFailure ? null : result;
            resource = new Resource<>(ResourceStatus.SUCCESS, value, null, null);
        } else {
            resource = factory.failure(result, null);
        }
        return resource;
    }

    public final <T, R> Resource<R> failure(Object result, Object payload) {
        Throwable error = app.mapper.Results.exceptionOrNull(result);
        String message;
        // A missing error and an error with a null message both fall back to "Unknown error".
        if (error == null || (message = error.getMessage()) == null) {
            message = "Unknown error";
        }
        // 2 & 4 is 0, so the condition is false and data is always payload.
        Object data = (2 & 4) != 0 ? null : payload;
        return new Resource<>(ResourceStatus.ERROR, null, data, message);
    }
}
