package app.ui.main;

import app.ActivityComponentImpl;
import app.MainActivity_GeneratedInjector;
import app.ui.base.BaseActivity;

import android.os.Bundle;

import dev.talladex.testsuite.ui.main.MainActivity;

public abstract class BaseMainActivity extends BaseActivity implements z0.a.b.b {
    /**
     * Volatile, so the null checks in c() see a fully published manager.
     */
    public volatile z0.a.a.c.c.a componentManager;
    public final Object componentLock;
    public boolean injected;

    public BaseMainActivity(int contentLayoutId) {
        super(contentLayoutId);
        this.componentLock = new Object();
        this.injected = false;
    }

    // Creates the component manager lazily with double-checked locking.
    @Override
    public final Object c() {
        // The second check inside the lock keeps two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new z0.a.a.c.c.a(this);
                }
            }
        }
        return this.componentManager.c();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Fields are injected at most once per instance, even if onCreate runs again.
        if (!this.injected) {
            this.injected = true;
            // The casts assume this instance is a MainActivity built by the generated component.
            // Other subclasses fail here.
            MainActivity_GeneratedInjector mainActivity_GeneratedInjector = (MainActivity_GeneratedInjector) c();
            MainActivity mainActivity = (MainActivity) this;
            ActivityComponentImpl activityComponent = (ActivityComponentImpl) mainActivity_GeneratedInjector;
            mainActivity.sharedPreferencesManager = activityComponent.retainedComponent.singletonComponent.getSharedPreferencesManager();
            mainActivity.firebaseAnalytics = activityComponent.retainedComponent.singletonComponent.getFirebaseAnalytics();
        }
        // Injection happens before super.onCreate, so both fields are set before the superclass's
        // lifecycle code runs.
        super.onCreate(bundle);
    }
}
