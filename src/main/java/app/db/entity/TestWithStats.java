/*
 * Combines a test's id and core data with a bookmark flag, a latest version number and a
 * featured-for-stats flag; every field is public and reassignable.
 */
package app.db.entity;

/**
 * latestVersion and isExplicitlyFeaturedForStats are boxed and may be null.
 */
public final class TestWithStats {
    public long id;
    /**
     * The core object is stored as passed, so changes made to it elsewhere show up here.
     */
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
