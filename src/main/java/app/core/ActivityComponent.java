package app.core;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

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

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            private Fragment fragment;

            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                this.fragment = fragment;
                return this;
            }

            @Override
            public FragmentComponent build() {
                return new FragmentComponent(ActivityComponent.this, fragment, null);
            }
        };
    }

}
