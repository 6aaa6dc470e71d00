package app.sync;

import app.db.entity.TestWithStats;

import kotlin.jvm.internal.Intrinsics;

public final class CountExtractor<T, R> implements io.reactivex.functions.Function {
    public static final CountExtractor INSTANCE = new CountExtractor<>();

    @Override
    public Object apply(Object o) {
        TestWithStats testWithStats = (TestWithStats) o;
        Intrinsics.checkNotNullParameter(testWithStats, "it");
        // Returns the count of a TestWithStats as it stands; no fallback is substituted.
        Integer numValue = testWithStats.latestVersion;
        Intrinsics.checkNotNull(numValue);
        return numValue;
    }
}
