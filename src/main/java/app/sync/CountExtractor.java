package app.sync;

import app.db.entity.TestWithStats;

import d1.r.c.j;

public final class CountExtractor<T, R> implements b1.b.t.d {
    public static final CountExtractor INSTANCE = new CountExtractor<>();

    @Override
    public Object a(Object o) {
        TestWithStats testWithStats = (TestWithStats) o;
        j.f(testWithStats, "it");
        // Returns the count of a TestWithStats as it stands; no fallback is substituted.
        Integer numValue = testWithStats.count;
        j.d(numValue);
        return numValue;
    }
}
