package app.core;

import app.checkpoint.TestModeFactory;
import app.db.dao.AnswerDao;
import app.db.dao.ContainerDao;
import app.db.dao.ContentDao;
import app.db.dao.ContentDao2;
import app.db.dao.ContentDao3;
import app.db.dao.MarkerDao;
import app.db.dao.MediaContainerDaoImpl;
import app.db.dao.MediaDao;
import app.db.dao.QueryMarker;
import app.db.dao.QuestionDao;
import app.db.dao.TestDao;
import app.db.dao.TestDao2;
import app.db.dao.TestQueryDao;
import app.config.CountDefaults;
import app.config.DefaultsProvider;
import app.config.GroupSource;
import app.preferences.PreferenceStore;
import app.remote.TestSuiteApi;
import app.sync.DayTestStatsGateway;
import app.sync.DimensionRepository;
import app.sync.GroupRepository;
import app.sync.QuestionRepository;
import app.sync.TestSyncRepository;
import app.test.transition.factory.TestModeFactoryContract;
import app.test.transition.factory.TestModeRegistry;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;

import dev.talladex.testsuite.db.TestSuiteRoomDatabase;

import okhttp3.OkHttpClient;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

import io.noties.markwon.Markwon;

import java.util.Objects;

import retrofit2.Retrofit;

import com.google.android.play.core.review.ReviewManager;
import y0.f.c.b0.l.n;

/**
 * Holds the app-wide dependencies. Each one is built lazily on first request and then reused for
 * the life of this component, so every caller of a getter shares one instance.
 */
public final class TestSuiteComponent extends AbstractResourceHost {

    /**
     * Every field starts as its own MemoizedSentinel, which marks a value as not built yet and
     * also serves as the lock for that field. The fields are volatile so that a value written
     * under the lock is seen by the unlocked first read on other threads. Because each sentinel is
     * a separate object, building one value never blocks getters of unrelated fields.
     */
    public volatile Object firebaseAnalytics = new MemoizedSentinel();
    public volatile Object sharedPreferences = new MemoizedSentinel();
    public volatile Object preferencesManager = new MemoizedSentinel();
    public volatile Object database = new MemoizedSentinel();
    public volatile Object testDao = new MemoizedSentinel();
    public volatile Object userDao = new MemoizedSentinel();
    public volatile Object questionDao = new MemoizedSentinel();
    public volatile Object questionRepository = new MemoizedSentinel();
    public volatile Object testResultDao = new MemoizedSentinel();
    public volatile Object dimensionRepository = new MemoizedSentinel();
    public volatile Object testModeFactory = new MemoizedSentinel();
    public volatile Object testModeManager = new MemoizedSentinel();
    public volatile Object markwon = new MemoizedSentinel();
    public volatile Object reviewManager = new MemoizedSentinel();
    public volatile Object chapterRepository = new MemoizedSentinel();
    public volatile Object questionCache = new MemoizedSentinel();
    public volatile Object httpClient = new MemoizedSentinel();
    public volatile Object apiClient = new MemoizedSentinel();
    public volatile Object userPreferences = new MemoizedSentinel();
    public volatile Object questionTagDao = new MemoizedSentinel();
    public volatile Object mediaRepository = new MemoizedSentinel();
    public volatile Object appResources = new MemoizedSentinel();
    public volatile Object testSuiteGateway = new MemoizedSentinel();
    public volatile Object testRepository = new MemoizedSentinel();
    public volatile Object answerDao = new MemoizedSentinel();
    public volatile Object sessionDao = new MemoizedSentinel();
    public volatile Object historyDao = new MemoizedSentinel();
    public volatile Object categoryDao = new MemoizedSentinel();
    public volatile Object settingsDao = new MemoizedSentinel();
    public volatile Object configDao = new MemoizedSentinel();
    public volatile Object resultDao = new MemoizedSentinel();
    public volatile Object syncDao = new MemoizedSentinel();
    public volatile Object settingsCache = new MemoizedSentinel();
    /**
     * Source of the application Context for every factory below that needs one.
     */
    public final ApplicationContextModule contextHolder;

    /**
     * builder is accepted but not kept; only contextHolder is stored.
     */
    public TestSuiteComponent(ApplicationContextModule contextHolder, ComponentBuilder builder) {
        this.contextHolder = contextHolder;
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return () -> new ActivityRetainedCImpl(this, null);
    }

    /**
     * First getter of the pattern shared by this class. It reads the field once without locking.
     * If the field still holds the sentinel, it locks that sentinel, reads again, and builds only
     * if no other thread has built the value first. A thread that loses the race returns the
     * winner's value.
     */
    public final FirebaseAnalytics getFirebaseAnalytics() {
        Object local = firebaseAnalytics;
        if (local instanceof MemoizedSentinel) {
            // This locks the sentinel rather than the component, so a getter can call other
            // getters, which lock their own sentinels, while it holds this lock. If building a
            // value asks for its own field again, Java monitors are reentrant, so the thread
            // re-enters here and reentrantCheck fails it instead of hanging.
            synchronized(local) {
                local = firebaseAnalytics;
                if (local instanceof MemoizedSentinel) {

                    Object created = n.h0();
                    // Dagger's reentrantCheck throws if the field already holds a different,
                    // non-sentinel object. That happens only when building this value recursively
                    // requested it. It must run before the assignment, while the field still shows
                    // what was there.
                    DoubleCheck.reentrantCheck(firebaseAnalytics, created);
                    // Publishes the built value. From now on the unlocked read above returns it
                    // without taking the lock.
                    firebaseAnalytics = created;
                    local = created;
                }
                Object temp = local;
            }
        }
        return (FirebaseAnalytics) local;
    }

    public final SharedPreferences getSharedPreferences() {
        Object local = sharedPreferences;
        if (local instanceof MemoizedSentinel) {
            synchronized(local) {
                local = sharedPreferences;
                if (local instanceof MemoizedSentinel) {

                    Context context = n.f0(contextHolder);
                    Intrinsics.checkNotNullParameter(context, "context");
                    // The name <package>_preferences with mode 0 (Context.MODE_PRIVATE) is the
                    // file Android's default shared preferences use, so values written through
                    // either API are seen by both. For example, package a.b gives the file
                    // a.b_preferences.
                    Object created = context.getSharedPreferences((context.getPackageName() + "_preferences"), 0);
                    Intrinsics.checkNotNullExpressionValue(created, "PreferenceManager.getDef…haredPreferences(context)");
                    DoubleCheck.reentrantCheck(sharedPreferences, created);
                    sharedPreferences = created;
                    local = created;
                }
                Object temp = local;
            }
        }
        return (SharedPreferences) local;
    }

    public final PreferenceStore getPreferencesManager() {
        Object local = preferencesManager;
        if (local instanceof MemoizedSentinel) {
            synchronized(local) {
                local = preferencesManager;
                if (local instanceof MemoizedSentinel) {

                    Context context = n.f0(contextHolder);
                    // Built over getSharedPreferences(), so this store and direct users of that
                    // getter work on the same preferences object.
                    Object created = new PreferenceStore(context, getSharedPreferences());
                    DoubleCheck.reentrantCheck(preferencesManager, created);
                    preferencesManager = created;
                    local = created;
                }
                Object temp = local;
            }
        }
        return (PreferenceStore) local;
    }

    /**
     * The single database for this component. Every DAO getter below draws from it, so all DAOs
     * share one database instance.
     */
    public final TestSuiteRoomDatabase getDatabase() {
        Object local = database;
        if (local instanceof MemoizedSentinel) {
            synchronized(local) {
                local = database;
                if (local instanceof MemoizedSentinel) {

                    Object created = n.g0(n.f0(contextHolder));
                    DoubleCheck.reentrantCheck(database, created);
                    database = created;
                    local = created;
                }
                Object temp = local;
            }
        }
        return (TestSuiteRoomDatabase) local;
    }

    public final TestDao2 getTestDao() {
        Object local = testDao;
        if (local instanceof MemoizedSentinel) {
            synchronized(local) {
                local = testDao;
                if (local instanceof MemoizedSentinel) {
                    // Getting the database may build it first, which takes the database sentinel's
                    // lock while this field's lock is held. The lock order is this field first,
                    // then the database.
                    TestSuiteRoomDatabase testSuiteRoomDatabase = getDatabase();
                    Intrinsics.checkNotNullParameter(testSuiteRoomDatabase, "testSuiteRoomDatabase");
                    Object created = testSuiteRoomDatabase.getDayTestStatsDao();
                    // A null DAO fails here with NullPointerException and is not cached. The field
                    // keeps its sentinel, so the next call tries again.
                    Objects.requireNonNull(created, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(testDao, created);
                    testDao = created;
                    local = created;
                }
                Object temp = local;
            }
        }
        return (TestDao2) local;
    }

    public final TestQueryDao getUserDao() {
        Object local = userDao;
        if (local instanceof MemoizedSentinel) {
            synchronized(local) {
                local = userDao;
                if (local instanceof MemoizedSentinel) {
                    TestSuiteRoomDatabase testSuiteRoomDatabase = getDatabase();
                    Intrinsics.checkNotNullParameter(testSuiteRoomDatabase, "testSuiteRoomDatabase");
                    Object created = testSuiteRoomDatabase.getQuestionDao();
                    Objects.requireNonNull(created, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(userDao, created);
                    userDao = created;
                    local = created;
                }
                Object temp = local;
            }
        }
        return (TestQueryDao) local;
    }

    public final MarkerDao getQuestionDao() {
        Object local = questionDao;
        if (local instanceof MemoizedSentinel) {
            synchronized(local) {
                local = questionDao;
                if (local instanceof MemoizedSentinel) {
                    TestSuiteRoomDatabase testSuiteRoomDatabase = getDatabase();
                    Intrinsics.checkNotNullParameter(testSuiteRoomDatabase, "testSuiteRoomDatabase");
                    Object created = testSuiteRoomDatabase.getGroupDao();
                    Objects.requireNonNull(created, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(questionDao, created);
                    questionDao = created;
                    local = created;
                }
                Object temp = local;
            }
        }
        return (MarkerDao) local;
    }

    public final CountDefaults getQuestionRepository() {
        Object local = questionRepository;
        if (local instanceof MemoizedSentinel) {
            synchronized(local) {
                local = questionRepository;
                if (local instanceof MemoizedSentinel) {
                    // Both arguments are the component's cached DAOs, so this repository shares
                    // them with every other user of those getters.
                    Object created = new QuestionRepository(getUserDao(), getQuestionDao());
                    DoubleCheck.reentrantCheck(questionRepository, created);
                    questionRepository = created;
                    local = created;
                }
                Object temp = local;
            }
        }
        return (CountDefaults) local;
    }

    public final QueryMarker getTestResultDao() {
        Object local = testResultDao;
        if (local instanceof MemoizedSentinel) {
            synchronized(local) {
                local = testResultDao;
                if (local instanceof MemoizedSentinel) {
                    TestSuiteRoomDatabase testSuiteRoomDatabase = getDatabase();
                    Intrinsics.checkNotNullParameter(testSuiteRoomDatabase, "testSuiteRoomDatabase");
                    Object created = testSuiteRoomDatabase.getDimensionDao();
                    Objects.requireNonNull(created, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(testResultDao, created);
                    testResultDao = created;
                    local = created;
                }
                Object temp = local;
            }
        }
        return (QueryMarker) local;
    }

    public final DimensionRepository getDimensionRepository() {
        Object local = dimensionRepository;
        if (local instanceof MemoizedSentinel) {
            synchronized(local) {
                local = dimensionRepository;
                if (local instanceof MemoizedSentinel) {
                    // Built over the cached getTestResultDao() value, the same object later passed
                    // to TestSyncRepository.
                    Object created = new DimensionRepository(getTestResultDao());
                    DoubleCheck.reentrantCheck(dimensionRepository, created);
                    dimensionRepository = created;
                    local = created;
                }
                Object temp = local;
            }
        }
        return (DimensionRepository) local;
    }

    public final TestModeFactoryContract getTestModeFactory() {
        Object local = testModeFactory;
        if (local instanceof MemoizedSentinel) {
            synchronized(local) {
                local = testModeFactory;
                if (local instanceof MemoizedSentinel) {
                    // The first call here can cascade into building the question repository, the
                    // dimension repository, their DAOs and the database. Each is built under its
                    // own lock, all while this field's lock is held.
                    Context context = n.f0(contextHolder);
                    CountDefaults questionRepository = getQuestionRepository();
                    DimensionRepository dimensionRepository = getDimensionRepository();
                    Intrinsics.checkNotNullParameter(context, "context");
                    Intrinsics.checkNotNullParameter(questionRepository, "questionRepository");
                    Intrinsics.checkNotNullParameter(dimensionRepository, "dimensionRepository");
                    Object created = new TestModeFactory(context, questionRepository, dimensionRepository);

                    DoubleCheck.reentrantCheck(testModeFactory, created);
                    testModeFactory = created;
                    local = created;
                }
                Object temp = local;
            }
        }
        return (TestModeFactoryContract) local;
    }

    public final TestModeRegistry getTestModeManager() {
        Object local = testModeManager;
        if (local instanceof MemoizedSentinel) {
            synchronized(local) {
                local = testModeManager;
                if (local instanceof MemoizedSentinel) {
                    TestModeFactoryContract testModeFactoryProvider = getTestModeFactory();
                    Intrinsics.checkNotNullParameter(testModeFactoryProvider, "testModeFactory");
                    // The registry wraps the cached factory, so both share one TestModeFactory for
                    // this component.
                    Object created = new TestModeRegistry(testModeFactoryProvider);
                    DoubleCheck.reentrantCheck(testModeManager, created);
                    testModeManager = created;
                    local = created;
                }
                Object temp = local;
            }
        }
        return (TestModeRegistry) local;
    }

    /**
     * Same once-per-component pattern as the instance getters, applied to the fields of the given
     * instance. All callers passing that instance share one Markwon.
     */
    public static Markwon provideMarkwon(TestSuiteComponent instance) {
        Object local = instance.markwon;
        if (local instanceof MemoizedSentinel) {
            synchronized(local) {
                local = instance.markwon;
                if (local instanceof MemoizedSentinel) {

                    Context context = n.f0(instance.contextHolder);
                    Intrinsics.checkNotNullParameter(context, "context");
                    Object created = Markwon.create(context);
                    Intrinsics.checkNotNullExpressionValue(created, "Markwon.create(context)");
                    DoubleCheck.reentrantCheck(instance.markwon, created);
                    instance.markwon = created;
                    local = created;
                }
                Object temp = local;
            }
        }
        return (Markwon) local;
    }

    public static ReviewManager provideReviewManager(TestSuiteComponent instance) {
        Object local = instance.reviewManager;
        if (local instanceof MemoizedSentinel) {
            synchronized(local) {
                local = instance.reviewManager;
                if (local instanceof MemoizedSentinel) {

                    Context context = n.f0(instance.contextHolder);
                    Object created = n.j0(context);
                    DoubleCheck.reentrantCheck(instance.reviewManager, created);
                    instance.reviewManager = created;
                    local = created;
                }
                Object temp = local;
            }
        }
        return (ReviewManager) local;
    }

    public static GroupSource provideQuestionCache(TestSuiteComponent instance) {
        Object local = instance.questionCache;
        if (local instanceof MemoizedSentinel) {
            synchronized(local) {
                local = instance.questionCache;
                if (local instanceof MemoizedSentinel) {
                    // Takes the question DAO first and the user DAO second, the reverse of
                    // QuestionRepository's argument order.
                    Object created = new GroupRepository(instance.getQuestionDao(), instance.getUserDao());
                    DoubleCheck.reentrantCheck(instance.questionCache, created);
                    instance.questionCache = created;
                    local = created;
                }
                Object temp = local;
            }
        }
        return (GroupSource) local;
    }

    public final OkHttpClient getHttpClient() {
        Object local = httpClient;
        if (local instanceof MemoizedSentinel) {
            synchronized(local) {
                local = httpClient;
                if (local instanceof MemoizedSentinel) {

                    // Made only on the first build. Later calls return the cached wrapper around
                    // it.
                    OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
                    Object created = okHttpClient.build();
                    DoubleCheck.reentrantCheck(httpClient, created);
                    httpClient = created;
                    local = created;
                }
                Object temp = local;
            }
        }
        return (OkHttpClient) local;
    }

    /**
     * Within this method the API client is built under its own sentinel lock, and only the first
     * time this store is built. The store then keeps that client.
     */
    public final TestSuiteApi getTestSuiteApi() {
        Object local = userPreferences;
        if (local instanceof MemoizedSentinel) {
            synchronized(local) {
                local = userPreferences;
                if (local instanceof MemoizedSentinel) {
                    // The client is created lazily as well, on first use of this store.
                    Object client = apiClient;
                    if (client instanceof MemoizedSentinel) {
                        // The lock order is the store's sentinel first, then the client's. Any
                        // path that locks both must follow the same order or risk deadlock.
                        synchronized(client) {
                            client = apiClient;
                            if (client instanceof MemoizedSentinel) {
                                Object createdClient = n.i0(getHttpClient());
                                DoubleCheck.reentrantCheck(apiClient, createdClient);
                                apiClient = createdClient;
                                client = createdClient;
                            }
                            Object tempClient = client;
                        }
                    }
                    // The client, whether just built or already cached, must be an o1 or this cast
                    // throws ClassCastException.
                    Object created = n.k0((Retrofit) client);
                    DoubleCheck.reentrantCheck(userPreferences, created);
                    userPreferences = created;
                    local = created;
                }
                Object temp = local;
            }
        }
        return (TestSuiteApi) local;
    }

    public final MediaDao getQuestionTagDao() {
        Object local = questionTagDao;
        if (local instanceof MemoizedSentinel) {
            synchronized(local) {
                local = questionTagDao;
                if (local instanceof MemoizedSentinel) {
                    TestSuiteRoomDatabase testSuiteRoomDatabase = getDatabase();
                    Intrinsics.checkNotNullParameter(testSuiteRoomDatabase, "testSuiteRoomDatabase");
                    Object created = testSuiteRoomDatabase.getMediaDao();
                    Objects.requireNonNull(created, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(questionTagDao, created);
                    questionTagDao = created;
                    local = created;
                }
                Object temp = local;
            }
        }
        return (MediaDao) local;
    }

    /**
     * Static provider that wraps the cached getTestDao() value and is built once per component,
     * like the rest.
     */
    public static DayTestStatsGateway provideTestRepository(TestSuiteComponent instance) {
        Object local = instance.testRepository;
        if (local instanceof MemoizedSentinel) {
            synchronized(local) {
                local = instance.testRepository;
                if (local instanceof MemoizedSentinel) {
                    Object created = new DayTestStatsGateway(instance.getTestDao());
                    DoubleCheck.reentrantCheck(instance.testRepository, created);
                    instance.testRepository = created;
                    local = created;
                }
                Object temp = local;
            }
        }
        return (DayTestStatsGateway) local;
    }

    /**
     * In this class the private DAO getters are used only by createTestSuiteRepository. Each still
     * caches its DAO like the public getters.
     */
    private final AnswerDao getAnswerDao() {
        Object local = answerDao;
        if (local instanceof MemoizedSentinel) {
            synchronized(local) {
                local = answerDao;
                if (local instanceof MemoizedSentinel) {
                    TestSuiteRoomDatabase testSuiteRoomDatabase = getDatabase();
                    Intrinsics.checkNotNullParameter(testSuiteRoomDatabase, "testSuiteRoomDatabase");
                    Object created = testSuiteRoomDatabase.getAnswerDao();
                    Objects.requireNonNull(created, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(answerDao, created);
                    answerDao = created;
                    local = created;
                }
                Object temp = local;
            }
        }
        return (AnswerDao) local;
    }

    private final ContentDao getSessionDao() {
        Object local = sessionDao;
        if (local instanceof MemoizedSentinel) {
            synchronized(local) {
                local = sessionDao;
                if (local instanceof MemoizedSentinel) {
                    TestSuiteRoomDatabase testSuiteRoomDatabase = getDatabase();
                    Intrinsics.checkNotNullParameter(testSuiteRoomDatabase, "testSuiteRoomDatabase");
                    Object created = testSuiteRoomDatabase.getContentDao();
                    Objects.requireNonNull(created, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(sessionDao, created);
                    sessionDao = created;
                    local = created;
                }
                Object temp = local;
            }
        }
        return (ContentDao) local;
    }

    private final ContentDao2 getHistoryDao() {
        Object local = historyDao;
        if (local instanceof MemoizedSentinel) {
            synchronized(local) {
                local = historyDao;
                if (local instanceof MemoizedSentinel) {
                    TestSuiteRoomDatabase testSuiteRoomDatabase = getDatabase();
                    Intrinsics.checkNotNullParameter(testSuiteRoomDatabase, "testSuiteRoomDatabase");
                    Object created = testSuiteRoomDatabase.getContentTypeDao();
                    Objects.requireNonNull(created, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(historyDao, created);
                    historyDao = created;
                    local = created;
                }
                Object temp = local;
            }
        }
        return (ContentDao2) local;
    }

    private final QuestionDao getCategoryDao() {
        Object local = categoryDao;
        if (local instanceof MemoizedSentinel) {
            synchronized(local) {
                local = categoryDao;
                if (local instanceof MemoizedSentinel) {
                    TestSuiteRoomDatabase testSuiteRoomDatabase = getDatabase();
                    Intrinsics.checkNotNullParameter(testSuiteRoomDatabase, "testSuiteRoomDatabase");
                    Object created = testSuiteRoomDatabase.getGroupQuestionDao();
                    Objects.requireNonNull(created, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(categoryDao, created);
                    categoryDao = created;
                    local = created;
                }
                Object temp = local;
            }
        }
        return (QuestionDao) local;
    }

    public final MediaContainerDaoImpl getSettingsDao() {
        Object local = settingsDao;
        if (local instanceof MemoizedSentinel) {
            synchronized(local) {
                local = settingsDao;
                if (local instanceof MemoizedSentinel) {
                    TestSuiteRoomDatabase testSuiteRoomDatabase = getDatabase();
                    Intrinsics.checkNotNullParameter(testSuiteRoomDatabase, "testSuiteRoomDatabase");
                    Object created = testSuiteRoomDatabase.getMediaContainerDao();
                    Objects.requireNonNull(created, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(settingsDao, created);
                    settingsDao = created;
                    local = created;
                }
                Object temp = local;
            }
        }
        return (MediaContainerDaoImpl) local;
    }

    public final ContainerDao getConfigDao() {
        Object local = configDao;
        if (local instanceof MemoizedSentinel) {
            synchronized(local) {
                local = configDao;
                if (local instanceof MemoizedSentinel) {
                    TestSuiteRoomDatabase testSuiteRoomDatabase = getDatabase();
                    Intrinsics.checkNotNullParameter(testSuiteRoomDatabase, "testSuiteRoomDatabase");
                    Object created = testSuiteRoomDatabase.getMediaTypeDao();
                    Objects.requireNonNull(created, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(configDao, created);
                    configDao = created;
                    local = created;
                }
                Object temp = local;
            }
        }
        return (ContainerDao) local;
    }

    public final TestDao getResultDao() {
        Object local = resultDao;
        if (local instanceof MemoizedSentinel) {
            synchronized(local) {
                local = resultDao;
                if (local instanceof MemoizedSentinel) {
                    TestSuiteRoomDatabase testSuiteRoomDatabase = getDatabase();
                    Intrinsics.checkNotNullParameter(testSuiteRoomDatabase, "testSuiteRoomDatabase");
                    Object created = testSuiteRoomDatabase.getTestDao();
                    Objects.requireNonNull(created, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(resultDao, created);
                    resultDao = created;
                    local = created;
                }
                Object temp = local;
            }
        }
        return (TestDao) local;
    }

    public final ContentDao3 getSyncDao() {
        Object local = syncDao;
        if (local instanceof MemoizedSentinel) {
            synchronized(local) {
                local = syncDao;
                if (local instanceof MemoizedSentinel) {
                    TestSuiteRoomDatabase testSuiteRoomDatabase = getDatabase();
                    Intrinsics.checkNotNullParameter(testSuiteRoomDatabase, "testSuiteRoomDatabase");
                    Object created = testSuiteRoomDatabase.getTextDao();
                    Objects.requireNonNull(created, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(syncDao, created);
                    syncDao = created;
                    local = created;
                }
                Object temp = local;
            }
        }
        return (ContentDao3) local;
    }

    /**
     * Not memoized: every call builds a new TestSyncRepository. The database, API store and DAOs
     * passed in are the component's cached instances, so separate repositories share them.
     * provideTestDataStore keeps the single cached repository.
     */
    public final TestSyncRepository createTestSuiteRepository() {
        Context context = n.f0(contextHolder);
        TestSuiteRoomDatabase testSuiteRoomDatabase = getDatabase();
        TestSuiteApi userPreferencesStore = getTestSuiteApi();
        // Arguments are evaluated left to right, so the DAOs are built in the listed order after
        // the database and API store. The 3 leading values plus 13 DAOs make 16 positional
        // arguments.
        return new TestSyncRepository(context, testSuiteRoomDatabase, userPreferencesStore, getAnswerDao(), getSessionDao(), getHistoryDao(), getTestDao(), getTestResultDao(), getQuestionDao(), getCategoryDao(), getSettingsDao(), getQuestionTagDao(), getConfigDao(), getUserDao(), getResultDao(), getSyncDao());
    }

    /**
     * Returns the cached TestSyncRepository as a DefaultsProvider. Only the first call builds it,
     * which pulls in the API store and every DAO.
     */
    public static DefaultsProvider provideTestDataStore(TestSuiteComponent instance) {
        Object local = instance.settingsCache;
        if (local instanceof MemoizedSentinel) {
            synchronized(local) {
                local = instance.settingsCache;
                if (local instanceof MemoizedSentinel) {
                    Object created = instance.createTestSuiteRepository();
                    DoubleCheck.reentrantCheck(instance.settingsCache, created);
                    instance.settingsCache = created;
                    local = created;
                }
                Object temp = local;
            }
        }
        return (DefaultsProvider) local;
    }
}
