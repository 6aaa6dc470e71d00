/*
 * Sits between the singleton component and the activity components: it builds activity components
 * that point back to it, and it lazily creates one retained lifecycle object. Every call to the
 * getter after the first returns that same object.
 */
package app.core;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;

public final class ActivityRetainedCImpl
    extends ActivityRetainedC {

    /**
     * Singleton-level component; components further down reach application-wide objects through
     * this field.
     */
    public final TestSuiteComponent singletonImpl;

    /**
     * Each retained component starts with its own new MemoizedSentinel instance.
     */
    public volatile Object lifecycle = new dagger.internal.MemoizedSentinel();

    public ActivityRetainedCImpl(TestSuiteComponent singletonImpl,
        ComponentBuilder components) {
        super();
        this.singletonImpl = singletonImpl;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            private Activity activity;

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public ActivityComponent build() {
                return new ActivityComponent(ActivityRetainedCImpl.this, activity, null);
            }
        };
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // Reads the volatile field once; while it still holds the sentinel, no lifecycle object
        // has been created yet.
        Object local = lifecycle;
        if (local instanceof MemoizedSentinel) {
            // Locks on the sentinel and reads the field again, so two threads racing here create
            // only one lifecycle; the thread that comes second sees the stored object and skips
            // creation.
            synchronized (local) {
                local = lifecycle;
                if (local instanceof MemoizedSentinel) {
                    local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
                    // reentrantCheck stores the new instance while the field still holds the
                    // sentinel, and throws if a different instance was stored while this one was
                    // being created.
                    lifecycle = DoubleCheck.reentrantCheck(lifecycle, local);
                }
            }
        }
        return (ActivityRetainedLifecycle) local;
    }

}
