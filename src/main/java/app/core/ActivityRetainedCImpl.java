package app.core;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;

public final class ActivityRetainedCImpl
    extends AbstractChapterHost {

    public final TestSuiteComponent singletonImpl;

    /**
     * Each retained component starts with its own new z0.b.b instance.
     */
    public volatile Object lock = new dagger.internal.MemoizedSentinel();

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
        Object local = lock;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = lock;
                if (local instanceof MemoizedSentinel) {
                    local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
                    lock = DoubleCheck.reentrantCheck(lock, local);
                }
            }
        }
        return (ActivityRetainedLifecycle) local;
    }

}
