/*
 * Handles a Throwable callback by calling cancel on the stored job and ignoring the throwable.
 * Kinds 0, 1 and 2 behave the same and return d1.m.a, and any other kind throws
 * NullPointerException.
 */
package unnamed;

public final class JobCancelHandler extends d1.r.c.k implements d1.r.b.l<Throwable, d1.m> {
    public final Object job;
    public final int kind;

    public JobCancelHandler(int kind, Object job) {
        super(1);
        this.kind = kind;
        this.job = job;
    }

    @Override
    public final d1.m e(Throwable th) {
        switch (kind) {
            case 0:
                ((k1.j) job).cancel();
                return d1.m.a;

            case 1:
                ((k1.j) job).cancel();
                return d1.m.a;

            default:
                throw null;
            case 2:
                ((k1.j) job).cancel();
                return d1.m.a;
        }
    }
}
