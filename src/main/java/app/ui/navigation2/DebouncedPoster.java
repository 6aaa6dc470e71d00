/*
 * Posts a task for the given view to the main thread at most once per instance; nothing in this
 * class resets posted, so later calls do nothing.
 */
package app.ui.navigation2;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import unnamed.BackgroundTask;

public final class DebouncedPoster {
    public boolean posted;

    public final void postOnce(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (!this.posted) {
            this.posted = true;
            new Handler(Looper.getMainLooper()).post(new BackgroundTask(6, view));
        }
    }
}
