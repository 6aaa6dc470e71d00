/*
 * Makes the main activity a Hilt component holder: it creates the activity component manager
 * lazily under a lock and, on the first onCreate, fills the activity's preferences and analytics
 * fields from the singleton component. Injection runs before super.onCreate, so the fields are
 * already set when the framework restores fragments and state inside that call.
 */
package app.ui.main;

import app.core.ActivityComponent;
import app.ui.base.BaseActivity;

import android.os.Bundle;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dev.talladex.testsuite.ui.main.MainActivity;

public abstract class BaseMainActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so the null checks in generatedComponent() see a fully published manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    /**
     * Guards injection so that the fields are assigned only once per activity instance.
     */
    public boolean injected;

    public BaseMainActivity(int contentLayoutId) {
        super(contentLayoutId);
        this.componentLock = new Object();
        this.injected = false;
    }

    // Creates the component manager lazily with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        // Each call goes through the manager, which holds the component it produced.
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (!this.injected) {
            this.injected = true;
            // The component is cast to ActivityComponent to reach the singleton graph that
            // supplies both fields.
            Object mainActivity_GeneratedInjector = generatedComponent();
            MainActivity mainActivity = (MainActivity) this;
            ActivityComponent activityComponent = (ActivityComponent) mainActivity_GeneratedInjector;
            mainActivity.sharedPreferencesManager = activityComponent.activityRetainedCImpl.singletonImpl.getPreferencesManager();
            mainActivity.firebaseAnalytics = activityComponent.activityRetainedCImpl.singletonImpl.getFirebaseAnalytics();
        }
        // Called after injection on every onCreate, including ones that skip injection.
        super.onCreate(bundle);
    }
}
