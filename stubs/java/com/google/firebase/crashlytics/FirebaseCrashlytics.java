// Stand-in for Firebase Crashlytics (a crash reporting service, not rebuilt): the members the app calls; reports go to the log.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    /**
     * Needs no initialized FirebaseApp here; the library's getInstance throws without one.
     */
    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /** Records a non-fatal exception. */
    public void recordException(Throwable throwable) {
        if (throwable == null) {
            Log.w("FirebaseCrashlytics", "Crashlytics is ignoring a request to log a null exception.");
            return;
        }
        Log.w("FirebaseCrashlytics", "Non-fatal exception", throwable);
    }
}
