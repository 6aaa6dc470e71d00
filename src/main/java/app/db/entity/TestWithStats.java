package app.db.entity;

/**
 * position and passed are boxed and may be null. position is separate from testCore.position.
 */
public final class TestWithStats {
    public long id;
    public TestCore core;
    public boolean isBookmarked;

    public Integer latestVersion;
    public Boolean isExplicitlyFeaturedForStats;

    public TestWithStats(
            long id,
            TestCore core,
            boolean isBookmarked,
            Integer latestVersion,
            Boolean isExplicitlyFeaturedForStats) {
        this.id = id;
        this.core = core;
        this.isBookmarked = isBookmarked;
        this.latestVersion = latestVersion;
        this.isExplicitlyFeaturedForStats = isExplicitlyFeaturedForStats;
    }

}
