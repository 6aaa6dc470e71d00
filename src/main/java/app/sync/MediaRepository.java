/*
 * Holds the remote test-suite API and the media DAO side by side, and checks both for null when
 * constructed; it defines no methods.
 */
package app.sync;

import app.db.dao.MediaDao;
import app.remote.TestSuiteApi;

import kotlin.jvm.internal.Intrinsics;

public final class MediaRepository {
    public final TestSuiteApi testSuiteService;
    public final MediaDao mediaDao;

    public MediaRepository(TestSuiteApi testSuiteApi, MediaDao mediaDao) {
        Intrinsics.checkNotNullParameter(testSuiteApi, "testSuiteService");
        Intrinsics.checkNotNullParameter(mediaDao, "mediaDao");
        this.testSuiteService = testSuiteApi;
        this.mediaDao = mediaDao;
    }
}
