/*
 * A stateless RxJava function, shared as INSTANCE, that reads the latestVersion field from each
 * emitted TestWithStats and emits it as an Integer.
 */
package app.sync;

import app.db.entity.TestWithStats;

import kotlin.jvm.internal.Intrinsics;

public final class LatestVersionExtractor<T, R> implements io.reactivex.functions.Function {
    public static final LatestVersionExtractor INSTANCE = new LatestVersionExtractor<>();

    @Override
    public Object apply(Object o) {
        TestWithStats testWithStats = (TestWithStats) o;
        Intrinsics.checkNotNullParameter(testWithStats, "it");
        // Returns the latest version of a TestWithStats as it stands; no fallback is substituted.
        Integer latestVersion = testWithStats.latestVersion;
        // A null latestVersion throws NullPointerException here, failing the stream instead of
        // emitting null.
        Intrinsics.checkNotNull(latestVersion);
        return latestVersion;
    }
}
