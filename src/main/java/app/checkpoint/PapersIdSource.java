package app.checkpoint;

import app.sync.DimensionRepository;

/**
 * Looks up the dimension by a tag built from "papers" and yields its dimensionId.
 */
public final class PapersIdSource extends d1.r.c.k implements d1.r.b.l<DimensionRepository, b1.b.m<Long>> {
    public static final PapersIdSource INSTANCE = new PapersIdSource();

    public PapersIdSource() {
        super(1);
    }

    @Override
    public Object e(Object o) {
        DimensionRepository it = (DimensionRepository) o;

        b1.b.m a = it.findByTag(y0.f.c.b0.l.n.q("papers")).d(TimerIdMapper.INSTANCE);

        return a;
    }
}
