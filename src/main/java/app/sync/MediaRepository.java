package app.sync;

import app.db.dao.MediaDao;
import app.remote.TestSuiteApi;

import d1.r.c.j;

/**
 * Pairs the remote test suite service with the local media DAO.
 */
public final class MediaRepository {
    public final TestSuiteApi testSuiteService;
    public final MediaDao mediaDao;

    public MediaRepository(TestSuiteApi testSuiteApi, MediaDao mediaDao) {
        j.f(testSuiteApi, "testSuiteService");
        j.f(mediaDao, "mediaDao");
        this.testSuiteService = testSuiteApi;
        this.mediaDao = mediaDao;
    }
}
