package app.core;

import android.app.Activity;

/**
 * Holds the activity and the retained component it came from; the builder argument is dropped.
 */
public final class ActivityComponent
    extends BaseComponent {

    public final ActivityRetainedCImpl singletonImpl;

    public final Activity activity;

    public ActivityComponent(
        ActivityRetainedCImpl singletonImpl, Activity activity,
        ComponentBuilder components) {
        super();
        this.singletonImpl = singletonImpl;
        this.activity = activity;
    }

}
