package app.sync;

import kotlin.jvm.internal.Intrinsics;

public final class FileCheckValidator<T, R> implements io.reactivex.functions.Function {
    public static final FileCheckValidator INSTANCE = new FileCheckValidator<>();

    @Override
    public Object apply(Object o) {
        MediaSyncSignal mediaSyncSignal = (MediaSyncSignal) o;
        Intrinsics.checkNotNullParameter(mediaSyncSignal, "signal");
        // A failed check ends the chain with IllegalStateException; passing signals map to kotlin.Unit.
        if (!mediaSyncSignal.checkResult) {
            throw new IllegalStateException("File check failed");
        }
        return kotlin.Unit.INSTANCE;
    }
}
