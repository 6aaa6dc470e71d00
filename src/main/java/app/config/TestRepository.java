/*
 * Defines test data access. Lookups return Singles of Kotlin Result, so failures travel as values
 * rather than stream errors. The sync calls report through Completables.
 */
package app.config;

import app.domain.Test;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import kotlin.Result;

public interface TestRepository {

    /**
     * Exposes the shared StatsDefaults instance to implementers.
     */
    StatsDefaults DEFAULTS = StatsDefaults.DEFAULTS;

    Single<Result<Test>> getTestById(long testId);

    Single<Result<List<Test>>> getAllTests(SourcedStatsConfig config);

    /** Refreshes the test list from the content server. */
    Completable syncTests();

    /** Downloads or updates one listed test, with its media, from the content server. */
    Completable syncTest(long testId);
}
