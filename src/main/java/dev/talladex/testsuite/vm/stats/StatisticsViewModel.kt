/*
 * Builds the RxJava pipelines that read answer statistics and test lists for a statistics screen,
 * and exposes three LiveData holders for the results. loadStatistics merges two independent Room
 * reads: the daily stat rows, grouped through GroupByKeyMapper, and the correct and incorrect
 * answer sums, zipped into one pair. Each read runs on the io scheduler and hands its result to
 * the main thread. There, helper objects built with this view model handle subscribe, success and
 * error. Both public methods return a Completable without subscribing, so nothing runs until the
 * caller subscribes.
 */
package dev.talladex.testsuite.vm.stats

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import app.db.dao.CorrectAnswersSumCallable
import app.db.dao.DailyStatsQueryCallable
import app.db.dao.IncorrectAnswersSumCallable
import app.domain.DayTestStats
import app.domain.Test
import app.config.TestRepository
import app.config.StatsDefaults
import app.sync.DayTestStatsGateway
import app.sync.FirstIntPairCombiner
import app.sync.GroupByKeyMapper
import app.sync.TestSyncRepository
import app.core.resource.Resource
import app.core.resource.ResourceViewModel
import app.stats.bind.DayStatsObserver
import app.stats.bind.TestSummariesObserver
import app.stats.bind.AnswerTotalsObserver
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import unnamed.ErrorConsumer
import unnamed.LoadingStateConsumer

/**
 * statsRepository supplies the dayTestStatsDao for every query in loadStatistics, while
 * testRepository is used only by loadTests.
 */
class StatisticsViewModel(
    application: Application,
    private val statsRepository: DayTestStatsGateway,
    @JvmField val testRepository: TestRepository,
) : ResourceViewModel(application) {
    val dayStatsState = MutableLiveData<Resource<Map<Long, List<DayTestStats>>>>()
    /**
     * The zip takes the correct-answer sum as its first source and the incorrect-answer sum as its
     * second, and it emits only once both queries have succeeded.
     */
    val answerTotalsState = MutableLiveData<Resource<Pair<Int, Int>>>()
    val testSummariesState = MutableLiveData<Resource<List<Test>>>()

    /**
     * All three queries use the same filter: a test counts if isExplicitlyFeaturedForStats is 1,
     * or if the flag is NULL and the test has a version. A flag of 0 excludes the test even when
     * it has a version, and a NULL flag with no version excludes it too. Completable.merge
     * subscribes to both branches together and completes only after both finish; an error in
     * either one ends the merged Completable. Because of the ascending epochDay order, day rows
     * arrive oldest first.
     */
    fun loadStatistics(): Completable =
        Completable.merge(
            listOf(
                RxRoom.createSingle(
                    DailyStatsQueryCallable(
                        statsRepository.dayTestStatsDao,
                        RoomSQLiteQuery.acquire(
                            "SELECT dts.* FROM day_test_stats dts INNER JOIN test t ON t.id = idTest WHERE t.isExplicitlyFeaturedForStats = 1 OR (t.isExplicitlyFeaturedForStats IS NULL AND t.version IS NOT NULL) ORDER BY dts.epochDay ASC",
                            0,
                        ),
                    ),
                ).map(GroupByKeyMapper.INSTANCE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(LoadingStateConsumer(5, this))
                    .doOnSuccess(DayStatsObserver(this))
                    .doOnError(ErrorConsumer(3, this))
                    .ignoreElement(),
                Single.zip(
                    RxRoom.createSingle(
                        CorrectAnswersSumCallable(
                            statsRepository.dayTestStatsDao,
                            RoomSQLiteQuery.acquire(
                                "SELECT SUM(correctAnswersCount) FROM day_test_stats INNER JOIN test t ON t.id = idTest WHERE t.isExplicitlyFeaturedForStats = 1 OR (t.isExplicitlyFeaturedForStats IS NULL AND t.version IS NOT NULL)",
                                0,
                            ),
                        ),
                    ),
                    RxRoom.createSingle(
                        IncorrectAnswersSumCallable(
                            statsRepository.dayTestStatsDao,
                            RoomSQLiteQuery.acquire(
                                "SELECT SUM(incorrectAnswersCount) FROM day_test_stats INNER JOIN test t ON t.id = idTest WHERE t.isExplicitlyFeaturedForStats = 1 OR (t.isExplicitlyFeaturedForStats IS NULL AND t.version IS NOT NULL)",
                                0,
                            ),
                        ),
                    ),
                    FirstIntPairCombiner.INSTANCE,
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(LoadingStateConsumer(6, this))
                    .doOnSuccess(AnswerTotalsObserver(this))
                    .doOnError(ErrorConsumer(4, this))
                    .ignoreElement(),
            ),
        )

    /**
     * testRepository must be a TestSyncRepository; any other TestRepository throws
     * ClassCastException here. The caller owns subscription and disposal.
     */
    fun loadTests(): Completable =
        (testRepository as TestSyncRepository).getAllTests(StatsDefaults.DEFAULT_STATS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(LoadingStateConsumer(7, this))
            .doOnSuccess(TestSummariesObserver(this))
            .doOnError(ErrorConsumer(5, this))
            .ignoreElement()
}
