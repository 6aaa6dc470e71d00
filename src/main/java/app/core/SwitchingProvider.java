/*
 * Provides view models in the Hilt style: each instance is bound to one ViewModelCImpl and one
 * providerId, and every get builds a new view model for that id. Dependencies are reached through
 * viewModelImpl.activityRetainedCImpl.singletonImpl. Some come from component getters or static
 * provide methods. The chapter repository, media repository, app resources and gateway are instead
 * created lazily in fields of the component under double-checked locking, so every view model
 * built from that component shares them. Most constructors also receive the per-view-model handle.
 */
package app.core;

import app.config.ChapterRepository;
import app.sync.AppResources;
import app.sync.MediaRepository;
import app.sync.TestSuiteGateway;

import dev.talladex.testsuite.repository.impl.ChapterRepositoryImpl;
import dev.talladex.testsuite.vm.chapters.ChapterViewModel;
import dev.talladex.testsuite.vm.group.GroupsViewModel;
import dev.talladex.testsuite.vm.media.MediaDetailsViewModel;
import dev.talladex.testsuite.vm.stats.StatisticsViewModel;
import dev.talladex.testsuite.vm.test.QuestionViewModel;
import dev.talladex.testsuite.vm.test.TestOptionsViewModel;
import dev.talladex.testsuite.vm.test.TestViewModel;
import dev.talladex.testsuite.vm.test.TestsViewModel;

import android.app.Application;

/**
 * Builds one of eight view models chosen by providerId 0–7. Other ids still construct, but they
 * throw AssertionError on get.
 */
public final class SwitchingProvider<T>
    implements javax.inject.Provider<T> {

    /**
     * The source of the handle and, through activityRetainedCImpl.singletonImpl, of the shared
     * TestSuiteComponent and its context holder.
     */
    public final ViewModelCImpl viewModelImpl;

    /**
     * Fixed at construction and switched on by every get, so one provider always builds the same
     * view model type.
     */
    public final int providerId;

    public SwitchingProvider(ViewModelCImpl viewModelImpl, int providerId) {
        this.viewModelImpl = viewModelImpl;
        this.providerId = providerId;
    }

    /**
     * Unchecked cast: T must match the view model for providerId, or a ClassCastException shows up
     * where the caller uses the result.
     */
    @Override
    public T get() {
        @SuppressWarnings("unchecked")
        T obj = (T) get0();
        return obj;
    }

    /**
     * Returns Object so that each branch can construct a different type; get casts the result to
     * T.
     */
    private Object get0() {
        // Only cases 0, 2 and 3 touch memoized component fields; the other cases call component
        // getters or static provide methods on every get.
        switch (providerId) {
            case 0: // dev.talladex.testsuite.vm.chapters.ChapterViewModel
            {
                Application application = y0.f.c.b0.l.AppHelpers.provideApplication(viewModelImpl.activityRetainedCImpl.singletonImpl.contextHolder);
                // The memoized fields live on this component, so the check, the lock and the write
                // all target the same object.
                TestSuiteComponent component = viewModelImpl.activityRetainedCImpl.singletonImpl;
                // Double-checked lazy creation of the scoped instance
                Object chapterRepository = component.chapterRepository;
                // A field still holding a MemoizedSentinel means nothing has been built yet; any
                // other value is the finished repository, and this path skips the lock entirely.
                if (chapterRepository instanceof dagger.internal.MemoizedSentinel) {
                    // Locks on the field's current value, so callers that read the same unfilled
                    // value share one lock. The re-read inside covers a caller that filled the
                    // field while this one waited.
                    synchronized (chapterRepository) {
                        Object current = component.chapterRepository;
                        if (current instanceof dagger.internal.MemoizedSentinel) {
                            // Built once per TestSuiteComponent; after that the stored instance is
                            // returned without locking.
                            current = new ChapterRepositoryImpl(y0.f.c.b0.l.AppHelpers.provideContext(component.contextHolder));
                            // reentrantCheck compares the field with the new object, so a
                            // construction that recursively stored a different instance in the
                            // field is caught instead of being silently replaced.
                            dagger.internal.DoubleCheck.reentrantCheck(component.chapterRepository, current);
                            // Written inside the lock, so a caller that waited on the same
                            // sentinel finds this instance when it re-reads the field.
                            component.chapterRepository = current;
                        }
                        // Covers both outcomes: a repository built just now, or one that another
                        // caller stored while this one waited.
                        chapterRepository = current;
                    }
                }
                // The stored repository must be a ChapterRepository or this cast throws.
                return new ChapterViewModel(application,
                    (ChapterRepository) chapterRepository,
                    viewModelImpl.handle);
            }

            case 1: // dev.talladex.testsuite.vm.group.GroupsViewModel
            // A new view model on every call; only the repositories and cache come from the
            // component.
            return new GroupsViewModel(y0.f.c.b0.l.AppHelpers.provideApplication(viewModelImpl.activityRetainedCImpl.singletonImpl.contextHolder),
                viewModelImpl.activityRetainedCImpl.singletonImpl.getDimensionRepository(),
                TestSuiteComponent.provideGroupRepository(viewModelImpl.activityRetainedCImpl.singletonImpl),
                viewModelImpl.handle);

            // Media details reuse the one MediaRepository held by the component, built from the
            // API and the media DAO on first use.
            case 2: // dev.talladex.testsuite.vm.media.MediaDetailsViewModel
            {
                Application application = y0.f.c.b0.l.AppHelpers.provideApplication(viewModelImpl.activityRetainedCImpl.singletonImpl.contextHolder);
                TestSuiteComponent component = viewModelImpl.activityRetainedCImpl.singletonImpl;
                // Double-checked lazy creation of the scoped instance
                Object mediaRepository = component.mediaRepository;
                if (mediaRepository instanceof dagger.internal.MemoizedSentinel) {
                    // Same pattern as the chapter repository, with its own field and its own lock
                    // object.
                    synchronized (mediaRepository) {
                        Object current = component.mediaRepository;
                        if (current instanceof dagger.internal.MemoizedSentinel) {
                            // getTestSuiteApi and getMediaDao are called only on this first build;
                            // later gets reuse the stored repository.
                            current = new MediaRepository(component.getTestSuiteApi(), component.getMediaDao());
                            dagger.internal.DoubleCheck.reentrantCheck(component.mediaRepository, current);
                            component.mediaRepository = current;
                        }
                        mediaRepository = current;
                    }
                }
                return new MediaDetailsViewModel(application,
                    (MediaRepository) mediaRepository,
                    viewModelImpl.handle);
            }

            // Question view models need two lazily built pieces: appResources and then
            // testSuiteGateway, each guarded by its own sentinel lock.
            case 3: // dev.talladex.testsuite.vm.test.QuestionViewModel
            {
                Application application = y0.f.c.b0.l.AppHelpers.provideApplication(viewModelImpl.activityRetainedCImpl.singletonImpl.contextHolder);
                Object questionRepository = viewModelImpl.activityRetainedCImpl.singletonImpl.getQuestionRepository();
                TestSuiteComponent component = viewModelImpl.activityRetainedCImpl.singletonImpl;
                // Double-checked lazy creation of the scoped instances
                Object appResources = component.appResources;
                if (appResources instanceof dagger.internal.MemoizedSentinel) {
                    synchronized (appResources) {
                        Object current = component.appResources;
                        if (current instanceof dagger.internal.MemoizedSentinel) {
                            // Built from the application context and the API, on first use only.
                            current = new AppResources(y0.f.c.b0.l.AppHelpers.provideContext(component.contextHolder), component.getTestSuiteApi());
                            dagger.internal.DoubleCheck.reentrantCheck(component.appResources, current);
                            component.appResources = current;
                        }
                        appResources = current;
                    }
                }
                // Locked separately from appResources, so creating one never waits on the other.
                Object testSuiteGateway = component.testSuiteGateway;
                if (testSuiteGateway instanceof dagger.internal.MemoizedSentinel) {
                    synchronized (testSuiteGateway) {
                        Object current = component.testSuiteGateway;
                        if (current instanceof dagger.internal.MemoizedSentinel) {
                            // Built from the API alone, on first use only.
                            current = new TestSuiteGateway(component.getTestSuiteApi());
                            dagger.internal.DoubleCheck.reentrantCheck(component.testSuiteGateway, current);
                            component.testSuiteGateway = current;
                        }
                        testSuiteGateway = current;
                    }
                }
                return new QuestionViewModel(application,
                    viewModelImpl.activityRetainedCImpl.singletonImpl.getQuestionRepository() == questionRepository
                        ? viewModelImpl.activityRetainedCImpl.singletonImpl.getQuestionRepository() : null,
                    (AppResources) appResources,
                    (TestSuiteGateway) testSuiteGateway,
                    viewModelImpl.activityRetainedCImpl.singletonImpl.getTestModeManager(),
                    viewModelImpl.activityRetainedCImpl.singletonImpl.getDimensionRepository(),
                    viewModelImpl.handle);
            }

            // Its two data sources come from static provide methods that take the component, not
            // from memoized fields in this branch.
            case 4: // dev.talladex.testsuite.vm.stats.StatisticsViewModel
            // Unlike most cases, this view model gets no handle.
            return new StatisticsViewModel(y0.f.c.b0.l.AppHelpers.provideApplication(viewModelImpl.activityRetainedCImpl.singletonImpl.contextHolder),
                TestSuiteComponent.provideDayTestStatsGateway(viewModelImpl.activityRetainedCImpl.singletonImpl),
                TestSuiteComponent.provideTestSyncRepository(viewModelImpl.activityRetainedCImpl.singletonImpl));

            // Gets the test mode manager and the dimension and question repositories from
            // component getters, plus the handle; nothing is memoized in this branch.
            case 5: // dev.talladex.testsuite.vm.test.TestOptionsViewModel
            return new TestOptionsViewModel(y0.f.c.b0.l.AppHelpers.provideApplication(viewModelImpl.activityRetainedCImpl.singletonImpl.contextHolder),
                viewModelImpl.activityRetainedCImpl.singletonImpl.getTestModeManager(),
                viewModelImpl.activityRetainedCImpl.singletonImpl.getDimensionRepository(),
                viewModelImpl.activityRetainedCImpl.singletonImpl.getQuestionRepository(),
                viewModelImpl.handle);

            // The widest constructor: preferences, question, sync, group, stats and dimension
            // sources, then the test mode manager and the handle, in that argument order.
            case 6: // dev.talladex.testsuite.vm.test.TestViewModel
            return new TestViewModel(y0.f.c.b0.l.AppHelpers.provideApplication(viewModelImpl.activityRetainedCImpl.singletonImpl.contextHolder),
                viewModelImpl.activityRetainedCImpl.singletonImpl.getPreferencesManager(),
                viewModelImpl.activityRetainedCImpl.singletonImpl.getQuestionRepository(),
                TestSuiteComponent.provideTestSyncRepository(viewModelImpl.activityRetainedCImpl.singletonImpl),
                TestSuiteComponent.provideGroupRepository(viewModelImpl.activityRetainedCImpl.singletonImpl),
                TestSuiteComponent.provideDayTestStatsGateway(viewModelImpl.activityRetainedCImpl.singletonImpl),
                viewModelImpl.activityRetainedCImpl.singletonImpl.getDimensionRepository(),
                viewModelImpl.activityRetainedCImpl.singletonImpl.getTestModeManager(),
                viewModelImpl.handle);

            // Shares provideTestSyncRepository with cases 4 and 6.
            case 7: // dev.talladex.testsuite.vm.test.TestsViewModel
            // Takes no handle either, only the application and the test data store.
            return new TestsViewModel(y0.f.c.b0.l.AppHelpers.provideApplication(viewModelImpl.activityRetainedCImpl.singletonImpl.contextHolder),
                TestSuiteComponent.provideTestSyncRepository(viewModelImpl.activityRetainedCImpl.singletonImpl));

            // Reached only for ids outside 0–7, which means the provider was set up with an
            // unsupported id.
            default:
            // The id becomes the error message; for example, providerId 8 gives the message "8".
            throw new AssertionError(providerId);
        }
    }
}
