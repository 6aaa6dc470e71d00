package app.sync;

import d1.r.c.j;

public final class FileCheckValidator<T, R> implements b1.b.t.d {
    public static final FileCheckValidator INSTANCE = new FileCheckValidator<>();

    @Override
    public Object a(Object o) {
        MediaSyncSignal mediaSyncSignal = (MediaSyncSignal) o;
        j.f(mediaSyncSignal, "signal");
        // A failed check ends the chain with IllegalStateException; passing signals map to d1.m.a.
        if (!mediaSyncSignal.checkResult) {
            throw new IllegalStateException("File check failed");
        }
        return d1.m.a;
    }
}
