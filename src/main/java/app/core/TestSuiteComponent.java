/*
 * Lazily creates and caches one instance, per component, of the app's Room database, its DAOs, the
 * repositories built on them, the HTTP and API clients and a few UI services. Each slot is a
 * volatile field that starts as a MemoizedSentinel. Its getter reads the field, locks on that
 * sentinel, reads it again, builds the value from other getters, runs DoubleCheck.reentrantCheck
 * and stores the result. Getters call one another, so one request can create a whole chain, such
 * as a DAO first opening the database. createTestSyncRepository is the one builder that caches
 * nothing; provideTestSyncRepository caches its result.
 */
package app.core;

import app.checkpoint.TestModeFactory;
import app.db.dao.AnswerDao;
import app.db.dao.MediaTypeDao;
import app.db.dao.ContentDao;
import app.db.dao.ContentTypeDao;
import app.db.dao.TextDao;
import app.db.dao.GroupDao;
import app.db.dao.MediaContainerDao;
import app.db.dao.MediaDao;
import app.db.dao.DimensionDao;
import app.db.dao.GroupQuestionDao;
import app.db.dao.TestDao;
import app.db.dao.DayTestStatsDao;
import app.db.dao.QuestionDao;
import app.config.QuestionSource;
import app.config.TestRepository;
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
import y0.f.c.b0.l.AppHelpers;

public final class TestSuiteComponent extends SingletonC {

    /**
     * Each slot gets its own sentinel object, and that object is also the lock its getter
     * synchronizes on, so no two slots share a lock. The field is volatile so that an unlocked
     * read after creation sees the stored instance; once replaced, the sentinel guards nothing.
     */
    public volatile Object firebaseAnalytics = new MemoizedSentinel();
    public volatile Object sharedPreferences = new MemoizedSentinel();
    public volatile Object preferencesManager = new MemoizedSentinel();
    /**
     * Read through getDatabase by all thirteen DAO getters, so every DAO comes from the same
     * database instance.
     */
    public volatile Object database = new MemoizedSentinel();
    public volatile Object dayTestStatsDao = new MemoizedSentinel();
    public volatile Object questionDao = new MemoizedSentinel();
    public volatile Object groupDao = new MemoizedSentinel();
    public volatile Object questionRepository = new MemoizedSentinel();
    public volatile Object dimensionDao = new MemoizedSentinel();
    public volatile Object dimensionRepository = new MemoizedSentinel();
    public volatile Object testModeFactory = new MemoizedSentinel();
    public volatile Object testModeManager = new MemoizedSentinel();
    /**
     * This slot and those for groupRepository, dayTestStatsGateway, testSyncRepository and the
     * field below are filled by the five static provide methods, which take the component as an
     * explicit argument instead of using this.
     */
    public volatile Object markwon = new MemoizedSentinel();
    public volatile Object reviewManager = new MemoizedSentinel();
    public volatile Object chapterRepository = new MemoizedSentinel();
    public volatile Object groupRepository = new MemoizedSentinel();
    public volatile Object httpClient = new MemoizedSentinel();
    /**
     * Holds the Retrofit instance; in this class it is filled only inside getTestSuiteApi, while
     * the API slot's lock is held.
     */
    public volatile Object retrofit = new MemoizedSentinel();
    public volatile Object testSuiteApi = new MemoizedSentinel();
    public volatile Object mediaDao = new MemoizedSentinel();
    public volatile Object mediaRepository = new MemoizedSentinel();
    public volatile Object appResources = new MemoizedSentinel();
    public volatile Object testSuiteGateway = new MemoizedSentinel();
    public volatile Object dayTestStatsGateway = new MemoizedSentinel();
    public volatile Object answerDao = new MemoizedSentinel();
    public volatile Object contentDao = new MemoizedSentinel();
    public volatile Object contentTypeDao = new MemoizedSentinel();
    public volatile Object manyGroupHasManyQuestionDao = new MemoizedSentinel();
    public volatile Object mediaContainerDao = new MemoizedSentinel();
    public volatile Object mediaTypeDao = new MemoizedSentinel();
    public volatile Object testDao = new MemoizedSentinel();
    public volatile Object textDao = new MemoizedSentinel();
    /**
     * Filled only by provideTestSyncRepository; createTestSyncRepository never reads or writes it.
     */
    public volatile Object testSyncRepository = new MemoizedSentinel();
    /**
     * The only state the constructor stores; every Context used in this class is obtained from it
     * through AppHelpers.provideContext.
     */
    public final ApplicationContextModule contextHolder;

    /**
     * Creates nothing: every slot stays a sentinel until its getter is first called.
     */
    public TestSuiteComponent(ApplicationContextModule contextHolder, ComponentBuilder builder) {
        this.contextHolder = contextHolder;
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each time the returned builder is invoked, it creates a new ActivityRetainedCImpl,
        // passing this component and null.
        return () -> new ActivityRetainedCImpl(this, null);
    }

    public final FirebaseAnalytics getFirebaseAnalytics() {
        // Fast path: after creation, this volatile read returns the instance with no locking.
        Object local = firebaseAnalytics;
        if (local instanceof MemoizedSentinel) {
            // Locks the sentinel just read. Every thread racing on this slot reads the same
            // object, so only one of them builds the value.
            synchronized(local) {
                // Read again under the lock, because a thread that waited here finds the value
                // another thread stored and skips creation.
                local = firebaseAnalytics;
                if (local instanceof MemoizedSentinel) {

                    Object created = AppHelpers.provideAnalytics();
                    // reentrantCheck throws IllegalStateException when the field no longer holds a
                    // sentinel and holds a different instance. Other threads need this lock to
                    // write the field, so that happens only if building the value recursively
                    // filled this same slot.
                    DoubleCheck.reentrantCheck(firebaseAnalytics, created);
                    // Stored before returning so that later callers take the fast path. If the
                    // provider call threw, nothing is stored and the next call tries again.
                    firebaseAnalytics = created;
                    local = created;
                }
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

                    Context context = AppHelpers.provideContext(contextHolder);
                    Intrinsics.checkNotNullParameter(context, "context");
                    // The file name is the package name plus "_preferences", opened in mode 0,
                    // which is private to the app; for a package named pkg the file is
                    // pkg_preferences.
                    Object created = context.getSharedPreferences((context.getPackageName() + "_preferences"), 0);
                    // Fails if getSharedPreferences returned null, before anything is cached.
                    Intrinsics.checkNotNullExpressionValue(created, "PreferenceManager.getDef…haredPreferences(context)");
                    DoubleCheck.reentrantCheck(sharedPreferences, created);
                    sharedPreferences = created;
                    local = created;
                }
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

                    Context context = AppHelpers.provideContext(contextHolder);
                    // getSharedPreferences is called while this slot's lock is held, so this path
                    // locks the preferences-manager sentinel before the shared-preferences one.
                    // The store receives the same cached SharedPreferences that every other caller
                    // gets.
                    Object created = new PreferenceStore(context, getSharedPreferences());
                    DoubleCheck.reentrantCheck(preferencesManager, created);
                    preferencesManager = created;
                    local = created;
                }
            }
        }
        return (PreferenceStore) local;
    }

    /**
     * Opened on the first request for it or for any DAO, whichever comes first, and kept in its
     * slot afterwards.
     */
    public final TestSuiteRoomDatabase getDatabase() {
        Object local = database;
        if (local instanceof MemoizedSentinel) {
            synchronized(local) {
                local = database;
                if (local instanceof MemoizedSentinel) {

                    // Context and database both come from AppHelpers, and no null check is made
                    // here, unlike in the DAO getters.
                    Object created = AppHelpers.provideDatabase(AppHelpers.provideContext(contextHolder));
                    DoubleCheck.reentrantCheck(database, created);
                    database = created;
                    local = created;
                }
            }
        }
        return (TestSuiteRoomDatabase) local;
    }

    public final DayTestStatsDao getDayTestStatsDao() {
        Object local = dayTestStatsDao;
        if (local instanceof MemoizedSentinel) {
            synchronized(local) {
                local = dayTestStatsDao;
                if (local instanceof MemoizedSentinel) {
                    // Locks nest here: this DAO's sentinel stays held while getDatabase may take
                    // the database sentinel.
                    TestSuiteRoomDatabase testSuiteRoomDatabase = getDatabase();
                    Intrinsics.checkNotNullParameter(testSuiteRoomDatabase, "testSuiteRoomDatabase");
                    Object created = testSuiteRoomDatabase.getDayTestStatsDao();
                    // If the database returns null, this throws NullPointerException with that
                    // message and the slot stays a sentinel, so the next call asks again.
                    Objects.requireNonNull(created, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(dayTestStatsDao, created);
                    dayTestStatsDao = created;
                    local = created;
                }
            }
        }
        return (DayTestStatsDao) local;
    }

    /**
     * The same QuestionDao instance goes to QuestionRepository, GroupRepository and
     * TestSyncRepository.
     */
    public final QuestionDao getQuestionDao() {
        Object local = questionDao;
        if (local instanceof MemoizedSentinel) {
            synchronized(local) {
                local = questionDao;
                if (local instanceof MemoizedSentinel) {
                    TestSuiteRoomDatabase testSuiteRoomDatabase = getDatabase();
                    Intrinsics.checkNotNullParameter(testSuiteRoomDatabase, "testSuiteRoomDatabase");
                    Object created = testSuiteRoomDatabase.getQuestionDao();
                    Objects.requireNonNull(created, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(questionDao, created);
                    questionDao = created;
                    local = created;
                }
            }
        }
        return (QuestionDao) local;
    }

    /**
     * Shared the same way as the question DAO, by the three repositories that take it.
     */
    public final GroupDao getGroupDao() {
        Object local = groupDao;
        if (local instanceof MemoizedSentinel) {
            synchronized(local) {
                local = groupDao;
                if (local instanceof MemoizedSentinel) {
                    TestSuiteRoomDatabase testSuiteRoomDatabase = getDatabase();
                    Intrinsics.checkNotNullParameter(testSuiteRoomDatabase, "testSuiteRoomDatabase");
                    Object created = testSuiteRoomDatabase.getGroupDao();
                    Objects.requireNonNull(created, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(groupDao, created);
                    groupDao = created;
                    local = created;
                }
            }
        }
        return (GroupDao) local;
    }

    public final QuestionSource getQuestionRepository() {
        Object local = questionRepository;
        if (local instanceof MemoizedSentinel) {
            synchronized(local) {
                local = questionRepository;
                if (local instanceof MemoizedSentinel) {
                    // Holds this slot's lock while the two DAO getters take their own locks and
                    // possibly the database's. Java evaluates arguments left to right, so the
                    // question DAO is built before the group DAO.
                    Object created = new QuestionRepository(getQuestionDao(), getGroupDao());
                    DoubleCheck.reentrantCheck(questionRepository, created);
                    questionRepository = created;
                    local = created;
                }
            }
        }
        // Returned through the QuestionSource type, which is what getTestModeFactory passes on.
        return (QuestionSource) local;
    }

    /**
     * Requested only by getDimensionRepository and createTestSyncRepository in this class.
     */
    public final DimensionDao getDimensionDao() {
        Object local = dimensionDao;
        if (local instanceof MemoizedSentinel) {
            synchronized(local) {
                local = dimensionDao;
                if (local instanceof MemoizedSentinel) {
                    TestSuiteRoomDatabase testSuiteRoomDatabase = getDatabase();
                    Intrinsics.checkNotNullParameter(testSuiteRoomDatabase, "testSuiteRoomDatabase");
                    Object created = testSuiteRoomDatabase.getDimensionDao();
                    Objects.requireNonNull(created, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(dimensionDao, created);
                    dimensionDao = created;
                    local = created;
                }
            }
        }
        return (DimensionDao) local;
    }

    public final DimensionRepository getDimensionRepository() {
        Object local = dimensionRepository;
        if (local instanceof MemoizedSentinel) {
            synchronized(local) {
                local = dimensionRepository;
                if (local instanceof MemoizedSentinel) {
                    // Built over the cached getDimensionDao() value, the same object later passed
                    // to TestSyncRepository.
                    Object created = new DimensionRepository(getDimensionDao());
                    DoubleCheck.reentrantCheck(dimensionRepository, created);
                    dimensionRepository = created;
                    local = created;
                }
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
                    Context context = AppHelpers.provideContext(contextHolder);
                    QuestionSource questionRepository = getQuestionRepository();
                    DimensionRepository dimensionRepository = getDimensionRepository();
                    Intrinsics.checkNotNullParameter(context, "context");
                    Intrinsics.checkNotNullParameter(questionRepository, "questionRepository");
                    Intrinsics.checkNotNullParameter(dimensionRepository, "dimensionRepository");
                    // On a first call with every slot still empty, this getter creates seven
                    // objects: the database, the question, group and dimension DAOs, both
                    // repositories, and then this factory.
                    Object created = new TestModeFactory(context, questionRepository, dimensionRepository);

                    DoubleCheck.reentrantCheck(testModeFactory, created);
                    testModeFactory = created;
                    local = created;
                }
            }
        }
        // Returned through TestModeFactoryContract, the type that getTestModeManager requires.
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
                    // One registry per component, wrapping the same factory instance that
                    // getTestModeFactory returns to its other callers.
                    Object created = new TestModeRegistry(testModeFactoryProvider);
                    DoubleCheck.reentrantCheck(testModeManager, created);
                    testModeManager = created;
                    local = created;
                }
            }
        }
        return (TestModeRegistry) local;
    }

    /**
     * Static form of the same caching, reading and writing the slot through the instance argument;
     * passing another component caches into that component instead.
     */
    public static Markwon provideMarkwon(TestSuiteComponent instance) {
        Object local = instance.markwon;
        if (local instanceof MemoizedSentinel) {
            synchronized(local) {
                local = instance.markwon;
                if (local instanceof MemoizedSentinel) {

                    Context context = AppHelpers.provideContext(instance.contextHolder);
                    Intrinsics.checkNotNullParameter(context, "context");
                    Object created = Markwon.create(context);
                    // The created value is null-checked before caching, so this slot cannot end up
                    // holding null.
                    Intrinsics.checkNotNullExpressionValue(created, "Markwon.create(context)");
                    DoubleCheck.reentrantCheck(instance.markwon, created);
                    instance.markwon = created;
                    local = created;
                }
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

                    Context context = AppHelpers.provideContext(instance.contextHolder);
                    // If AppHelpers returned null, the slot would hold null and later calls would
                    // return null without retrying, because null is not a sentinel.
                    Object created = AppHelpers.provideReviewManager(context);
                    DoubleCheck.reentrantCheck(instance.reviewManager, created);
                    instance.reviewManager = created;
                    local = created;
                }
            }
        }
        return (ReviewManager) local;
    }

    /**
     * Static provider over the same two DAO slots that QuestionRepository uses, so both
     * repositories share DAO instances.
     */
    public static GroupSource provideGroupRepository(TestSuiteComponent instance) {
        Object local = instance.groupRepository;
        if (local instanceof MemoizedSentinel) {
            synchronized(local) {
                local = instance.groupRepository;
                if (local instanceof MemoizedSentinel) {
                    // Takes the group DAO first and the question DAO second, the reverse of
                    // QuestionRepository's argument order.
                    Object created = new GroupRepository(instance.getGroupDao(), instance.getQuestionDao());
                    DoubleCheck.reentrantCheck(instance.groupRepository, created);
                    instance.groupRepository = created;
                    local = created;
                }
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

                    OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
                    // The builder has no options set, so the client uses OkHttp's defaults; in
                    // this class it is read only while the Retrofit instance is created.
                    Object created = okHttpClient.build();
                    DoubleCheck.reentrantCheck(httpClient, created);
                    httpClient = created;
                    local = created;
                }
            }
        }
        return (OkHttpClient) local;
    }

    /**
     * Within this method the API client is built under its own sentinel lock, and only the first
     * time the API is built. The API then keeps that client.
     */
    public final TestSuiteApi getTestSuiteApi() {
        Object local = testSuiteApi;
        if (local instanceof MemoizedSentinel) {
            synchronized(local) {
                local = testSuiteApi;
                if (local instanceof MemoizedSentinel) {
                    // The client is created lazily as well, on first use of the API.
                    Object client = retrofit;
                    if (client instanceof MemoizedSentinel) {
                        // The lock order is the API's sentinel first, then the client's. Any
                        // path that locks both must follow the same order or risk deadlock.
                        synchronized(client) {
                            client = retrofit;
                            if (client instanceof MemoizedSentinel) {
                                // getHttpClient takes a third lock while the API and Retrofit
                                // sentinels are both held, which extends the order to API, then
                                // Retrofit, then HTTP client.
                                Object createdClient = AppHelpers.provideRetrofit(getHttpClient());
                                DoubleCheck.reentrantCheck(retrofit, createdClient);
                                retrofit = createdClient;
                                client = createdClient;
                            }
                        }
                    }
                    // The client, whether just built or already cached, must be a Retrofit or this cast
                    // throws ClassCastException.
                    Object created = AppHelpers.provideApi((Retrofit) client);
                    // If provideApi threw, the Retrofit instance would already be cached, and a
                    // later call reuses it while it retries only the API.
                    DoubleCheck.reentrantCheck(testSuiteApi, created);
                    testSuiteApi = created;
                    local = created;
                }
            }
        }
        return (TestSuiteApi) local;
    }

    /**
     * In this class it is requested only by createTestSyncRepository; other callers reach it
     * through this public getter.
     */
    public final MediaDao getMediaDao() {
        Object local = mediaDao;
        if (local instanceof MemoizedSentinel) {
            synchronized(local) {
                local = mediaDao;
                if (local instanceof MemoizedSentinel) {
                    TestSuiteRoomDatabase testSuiteRoomDatabase = getDatabase();
                    Intrinsics.checkNotNullParameter(testSuiteRoomDatabase, "testSuiteRoomDatabase");
                    Object created = testSuiteRoomDatabase.getMediaDao();
                    Objects.requireNonNull(created, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(mediaDao, created);
                    mediaDao = created;
                    local = created;
                }
            }
        }
        return (MediaDao) local;
    }

    /**
     * Static provider that wraps the cached getDayTestStatsDao() value and is built once per component,
     * like the rest.
     */
    public static DayTestStatsGateway provideDayTestStatsGateway(TestSuiteComponent instance) {
        Object local = instance.dayTestStatsGateway;
        if (local instanceof MemoizedSentinel) {
            synchronized(local) {
                local = instance.dayTestStatsGateway;
                if (local instanceof MemoizedSentinel) {
                    // Lock order on a first call: the gateway sentinel, then the DAO's, then the
                    // database's.
                    Object created = new DayTestStatsGateway(instance.getDayTestStatsDao());
                    DoubleCheck.reentrantCheck(instance.dayTestStatsGateway, created);
                    instance.dayTestStatsGateway = created;
                    local = created;
                }
            }
        }
        return (DayTestStatsGateway) local;
    }

    /**
     * In this class the private DAO getters are used only by createTestSyncRepository. Each still
     * caches its DAO like the public getters.
     */
    private final AnswerDao getAnswerDao() {
        // Passed as the fourth of TestSyncRepository's sixteen positional arguments.
        Object local = answerDao;
        if (local instanceof MemoizedSentinel) {
            synchronized(local) {
                local = answerDao;
                if (local instanceof MemoizedSentinel) {
                    TestSuiteRoomDatabase testSuiteRoomDatabase = getDatabase();
                    Intrinsics.checkNotNullParameter(testSuiteRoomDatabase, "testSuiteRoomDatabase");
                    // Same null rule as the public DAO getters: a null DAO fails with
                    // NullPointerException and nothing is cached.
                    Object created = testSuiteRoomDatabase.getAnswerDao();
                    Objects.requireNonNull(created, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(answerDao, created);
                    answerDao = created;
                    local = created;
                }
            }
        }
        return (AnswerDao) local;
    }

    /**
     * Fifth argument to TestSyncRepository; the position must match its constructor's parameter
     * order.
     */
    private final ContentDao getContentDao() {
        Object local = contentDao;
        if (local instanceof MemoizedSentinel) {
            synchronized(local) {
                local = contentDao;
                if (local instanceof MemoizedSentinel) {
                    TestSuiteRoomDatabase testSuiteRoomDatabase = getDatabase();
                    Intrinsics.checkNotNullParameter(testSuiteRoomDatabase, "testSuiteRoomDatabase");
                    Object created = testSuiteRoomDatabase.getContentDao();
                    Objects.requireNonNull(created, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(contentDao, created);
                    contentDao = created;
                    local = created;
                }
            }
        }
        return (ContentDao) local;
    }

    /**
     * Sixth argument to TestSyncRepository.
     */
    private final ContentTypeDao getContentTypeDao() {
        Object local = contentTypeDao;
        if (local instanceof MemoizedSentinel) {
            synchronized(local) {
                local = contentTypeDao;
                if (local instanceof MemoizedSentinel) {
                    TestSuiteRoomDatabase testSuiteRoomDatabase = getDatabase();
                    Intrinsics.checkNotNullParameter(testSuiteRoomDatabase, "testSuiteRoomDatabase");
                    Object created = testSuiteRoomDatabase.getContentTypeDao();
                    Objects.requireNonNull(created, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(contentTypeDao, created);
                    contentTypeDao = created;
                    local = created;
                }
            }
        }
        return (ContentTypeDao) local;
    }

    private final GroupQuestionDao getManyGroupHasManyQuestionDao() {
        Object local = manyGroupHasManyQuestionDao;
        if (local instanceof MemoizedSentinel) {
            synchronized(local) {
                local = manyGroupHasManyQuestionDao;
                if (local instanceof MemoizedSentinel) {
                    TestSuiteRoomDatabase testSuiteRoomDatabase = getDatabase();
                    Intrinsics.checkNotNullParameter(testSuiteRoomDatabase, "testSuiteRoomDatabase");
                    // Fills the manyGroupHasManyQuestionDao slot from the database's
                    // getGroupQuestionDao. The slot name and the database method differ, but they
                    // hold this one DAO.
                    Object created = testSuiteRoomDatabase.getGroupQuestionDao();
                    Objects.requireNonNull(created, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(manyGroupHasManyQuestionDao, created);
                    manyGroupHasManyQuestionDao = created;
                    local = created;
                }
            }
        }
        return (GroupQuestionDao) local;
    }

    /**
     * Public, unlike the four DAO getters above, yet in this class it is read only by
     * createTestSyncRepository, as its eleventh argument.
     */
    public final MediaContainerDao getMediaContainerDao() {
        Object local = mediaContainerDao;
        if (local instanceof MemoizedSentinel) {
            synchronized(local) {
                local = mediaContainerDao;
                if (local instanceof MemoizedSentinel) {
                    TestSuiteRoomDatabase testSuiteRoomDatabase = getDatabase();
                    Intrinsics.checkNotNullParameter(testSuiteRoomDatabase, "testSuiteRoomDatabase");
                    Object created = testSuiteRoomDatabase.getMediaContainerDao();
                    Objects.requireNonNull(created, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(mediaContainerDao, created);
                    mediaContainerDao = created;
                    local = created;
                }
            }
        }
        return (MediaContainerDao) local;
    }

    /**
     * Thirteenth argument to TestSyncRepository, read nowhere else in this class.
     */
    public final MediaTypeDao getMediaTypeDao() {
        Object local = mediaTypeDao;
        if (local instanceof MemoizedSentinel) {
            synchronized(local) {
                local = mediaTypeDao;
                if (local instanceof MemoizedSentinel) {
                    TestSuiteRoomDatabase testSuiteRoomDatabase = getDatabase();
                    Intrinsics.checkNotNullParameter(testSuiteRoomDatabase, "testSuiteRoomDatabase");
                    Object created = testSuiteRoomDatabase.getMediaTypeDao();
                    Objects.requireNonNull(created, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(mediaTypeDao, created);
                    mediaTypeDao = created;
                    local = created;
                }
            }
        }
        return (MediaTypeDao) local;
    }

    /**
     * Fifteenth argument to TestSyncRepository, read nowhere else in this class.
     */
    public final TestDao getTestDao() {
        Object local = testDao;
        if (local instanceof MemoizedSentinel) {
            synchronized(local) {
                local = testDao;
                if (local instanceof MemoizedSentinel) {
                    TestSuiteRoomDatabase testSuiteRoomDatabase = getDatabase();
                    Intrinsics.checkNotNullParameter(testSuiteRoomDatabase, "testSuiteRoomDatabase");
                    Object created = testSuiteRoomDatabase.getTestDao();
                    Objects.requireNonNull(created, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(testDao, created);
                    testDao = created;
                    local = created;
                }
            }
        }
        return (TestDao) local;
    }

    /**
     * Sixteenth and last argument to TestSyncRepository.
     */
    public final TextDao getTextDao() {
        Object local = textDao;
        if (local instanceof MemoizedSentinel) {
            synchronized(local) {
                local = textDao;
                if (local instanceof MemoizedSentinel) {
                    TestSuiteRoomDatabase testSuiteRoomDatabase = getDatabase();
                    Intrinsics.checkNotNullParameter(testSuiteRoomDatabase, "testSuiteRoomDatabase");
                    Object created = testSuiteRoomDatabase.getTextDao();
                    Objects.requireNonNull(created, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(textDao, created);
                    textDao = created;
                    local = created;
                }
            }
        }
        return (TextDao) local;
    }

    /**
     * Not memoized: every call builds a new TestSyncRepository. The database, API and DAOs
     * passed in are the component's cached instances, so separate repositories share them.
     * provideTestSyncRepository keeps the single cached repository.
     */
    public final TestSyncRepository createTestSyncRepository() {
        // A Context is obtained from contextHolder on each call; every other argument comes from a
        // cached slot.
        Context context = AppHelpers.provideContext(contextHolder);
        TestSuiteRoomDatabase testSuiteRoomDatabase = getDatabase();
        // On a first call this creates the HTTP client, Retrofit and the API before any DAO
        // argument is evaluated.
        TestSuiteApi testSuiteApi = getTestSuiteApi();
        // Arguments are evaluated left to right, so the DAOs are built in the listed order after
        // the database and API. The 3 leading values plus 13 DAOs make 16 positional
        // arguments.
        return new TestSyncRepository(context, testSuiteRoomDatabase, testSuiteApi, getAnswerDao(), getContentDao(), getContentTypeDao(), getDayTestStatsDao(), getDimensionDao(), getGroupDao(), getManyGroupHasManyQuestionDao(), getMediaContainerDao(), getMediaDao(), getMediaTypeDao(), getQuestionDao(), getTestDao(), getTextDao());
    }

    /**
     * Returns the cached TestSyncRepository as a TestRepository. Only the first call builds it,
     * which pulls in the API and every DAO.
     */
    public static TestRepository provideTestSyncRepository(TestSuiteComponent instance) {
        Object local = instance.testSyncRepository;
        if (local instanceof MemoizedSentinel) {
            synchronized(local) {
                local = instance.testSyncRepository;
                if (local instanceof MemoizedSentinel) {
                    // The slot lock stays held for the whole build, which takes the API chain of
                    // locks and then thirteen DAO locks in turn. If any step throws, the slot
                    // stays a sentinel, and a retry reuses whatever was already cached.
                    Object created = instance.createTestSyncRepository();
                    DoubleCheck.reentrantCheck(instance.testSyncRepository, created);
                    instance.testSyncRepository = created;
                    local = created;
                }
            }
        }
        // Stored as a TestSyncRepository and handed out through the TestRepository type.
        return (TestRepository) local;
    }
}
