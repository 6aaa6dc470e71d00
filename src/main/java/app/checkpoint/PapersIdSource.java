/*
 * Finds the dimension tagged "papers", with the tag passed as bytes from AppHelpers.textToBytes,
 * and maps the result through DimensionIdMapper into a Single of Long.
 */
package app.checkpoint;

import app.sync.DimensionRepository;

public final class PapersIdSource extends kotlin.jvm.internal.Lambda<io.reactivex.Single<Long>> implements kotlin.jvm.functions.Function1<DimensionRepository, io.reactivex.Single<Long>> {
    public static final PapersIdSource INSTANCE = new PapersIdSource();

    public PapersIdSource() {
        super(1);
    }

    @Override
    public io.reactivex.Single<Long> invoke(DimensionRepository dimensionRepository) {
        return dimensionRepository.findByTag(y0.f.c.b0.l.AppHelpers.textToBytes("papers")).map(DimensionIdMapper.INSTANCE);
    }
}
