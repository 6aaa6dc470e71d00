/*
 * Gathers static helpers used across the app: UTF-8 conversion for text stored as BLOBs, theme
 * colour lookup, reuse of tab NavHostFragments, Hilt runtime hooks, providers for the Room
 * database, the Retrofit client and other services, and Iconics drawable setters. The providers
 * chain together: provideRetrofit's result feeds provideApi, and a Context feeds provideDatabase
 * and provideReviewManager. Nothing here holds state. The network settings are read from system
 * properties each time provideRetrofit runs.
 */
package y0.f.c.b0.l;

import android.app.Application;
import android.content.Context;
import android.content.res.TypedArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.room.Room;

import app.db.BankAssetLoader;
import app.remote.TestSuiteApi;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.IconicsSize;
import com.mikepenz.iconics.utils.IconicsConvertersKt;
import com.mikepenz.iconics.utils.IconicsDrawableExtensionsKt;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.Preconditions;

import dev.talladex.testsuite.db.TestSuiteRoomDatabase;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.collections.CollectionsKt;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.protobuf.ProtoConverterFactory;

/**
 * The app's own helpers and DI provide methods, called across the app; the members
 * that stand for a library call call that library.
 */
public final class AppHelpers {
    /**
     * Private so that the class is never instantiated; every member is static.
     */
    private AppHelpers() {
    }

    /** Text column (BLOB) to String. */
    public static String textFromBytes(byte[] bytes) {
        // Malformed UTF-8 sequences decode to the replacement character instead of failing; a null
        // array throws a NullPointerException.
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** String to the BLOB form of a text column, e.g. to match dimension.tag. */
    public static byte[] textToBytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    public static <T> List<T> toMutableList(Collection<? extends T> collection) {
        // Returns a new mutable list, so changing it leaves the collection passed in untouched.
        return CollectionsKt.toMutableList(collection);
    }

    /** The colour a theme attribute resolves to. */
    public static int themeColor(Context context, int attributeId) {
        // Only one attribute is requested, so its value sits at index 0.
        TypedArray array = context.getTheme().obtainStyledAttributes(new int[] {attributeId});
        try {
            // A theme without the attribute gives 0, a fully transparent colour.
            return array.getColor(0, 0);
        } finally {
            // The array must be recycled even if reading it fails, hence the finally.
            array.recycle();
        }
    }

    /** The tab's NavHostFragment: the one under tag, else a new one for graphId added to the container. */
    public static NavHostFragment obtainNavHostFragment(FragmentManager fragmentManager, String tag, int graphId, int containerId) {
        NavHostFragment existing = (NavHostFragment) fragmentManager.findFragmentByTag(tag);
        // Returning the tagged fragment keeps a tab from getting a second host after the manager
        // restores its fragments.
        if (existing != null) {
            return existing;
        }
        NavHostFragment created = NavHostFragment.create(graphId);
        // commitNow adds the fragment at once, so a later lookup under the same tag finds it.
        fragmentManager.beginTransaction().add(containerId, created, tag).commitNow();
        return created;
    }

    // Hilt runtime

    public static ViewModelProvider.Factory hiltViewModelFactory(Fragment fragment) {
        // The fragment's arguments become the default args, so a view model's SavedStateHandle can
        // read the navigation arguments.
        return DefaultViewModelFactories.getFragmentFactory(fragment, new SavedStateViewModelFactory(
                fragment.requireActivity().getApplication(), fragment, fragment.getArguments()));
    }

    public static void checkState(boolean expression, String errorMessage) {
        Preconditions.checkState(expression, errorMessage);
    }

    public static Application provideApplication(ApplicationContextModule module) {
        return ApplicationContextModule_ProvideApplicationFactory.provideApplication(module);
    }

    public static Context provideContext(ApplicationContextModule module) {
        return ApplicationContextModule_ProvideContextFactory.provideContext(module);
    }

    // DI module

    /** The Room database, filled from the bundled bank on its first open. */
    public static TestSuiteRoomDatabase provideDatabase(Context context) {
        Callable<InputStream> bank = new BankAssetLoader<>(null, context);
        // Room copies the stream's bank into testsuite.db only when that file does not exist yet;
        // later opens keep the stored data.
        return Room.databaseBuilder(context, TestSuiteRoomDatabase.class, "testsuite.db")
                .createFromInputStream(bank)
                .build();
    }

    public static FirebaseAnalytics provideAnalytics() {
        return FirebaseAnalytics.getInstance(FirebaseApp.getInstance().getApplicationContext());
    }

    /** Setting: the content server's base URL (ends with '/'; TestSuiteApi's paths are relative to it). */
    public static final String API_URL_PROPERTY = "testsuite.api.url";
    /** Setting: where media are fetched (scheme, host and port; the path /app/media/{key} stays). Default: the API's. */
    public static final String MEDIA_URL_PROPERTY = "testsuite.media.url";
    public static final String DEFAULT_API_URL = "http://127.0.0.1:8080/api/";
    /** The host that TestSuiteApi.fetchMedia names. */
    private static final String MEDIA_HOST = "www.media-host.example";

    /** Retrofit for TestSuiteApi: protobuf bodies, RxJava 2 calls; media requests go to the media setting. */
    public static Retrofit provideRetrofit(OkHttpClient httpClient) {
        // Both settings are JVM system properties, so a test can set them before the call.
        // HttpUrl.get throws IllegalArgumentException on a malformed value.
        HttpUrl api = HttpUrl.get(System.getProperty(API_URL_PROPERTY, DEFAULT_API_URL));
        // Without its own setting, media requests keep going to the API's scheme, host and port.
        HttpUrl media = HttpUrl.get(System.getProperty(MEDIA_URL_PROPERTY, api.toString()));
        OkHttpClient client = httpClient.newBuilder().addInterceptor(chain -> {
            Request request = chain.request();
            // Requests to any other host pass through unchanged.
            if (!request.url().host().equals(MEDIA_HOST)) {
                return chain.proceed(request);
            }
            // Only the scheme, host and port change; the path and query stay, so /app/media/{key}
            // keeps its path whatever path the media setting holds. A setting without an explicit
            // port gets its scheme's default port.
            HttpUrl url = request.url().newBuilder().scheme(media.scheme()).host(media.host()).port(media.port()).build();
            return chain.proceed(request.newBuilder().url(url).build());
        }).build();
        return new Retrofit.Builder()
                .baseUrl(api)
                .client(client)
                .addConverterFactory(ProtoConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static TestSuiteApi provideApi(Retrofit retrofit) {
        return retrofit.create(TestSuiteApi.class);
    }

    public static ReviewManager provideReviewManager(Context context) {
        return ReviewManagerFactory.create(context);
    }

    // Iconics drawable properties

    public static void setColorInt(IconicsDrawable drawable, int colorInt) {
        IconicsDrawableExtensionsKt.setColorInt(drawable, colorInt);
    }

    public static void setSizeDp(IconicsDrawable drawable, int sizeDp) {
        IconicsConvertersKt.setSizeDp(drawable, sizeDp);
    }

    public static void setBackgroundColorRes(IconicsDrawable drawable, int colorRes) {
        IconicsConvertersKt.setBackgroundColorRes(drawable, colorRes);
    }

    public static void setPadding(IconicsDrawable drawable, IconicsSize padding) {
        IconicsDrawableExtensionsKt.setPadding(drawable, padding);
    }
}
