/*
 * Links one activity to the retained component it was made from, and gives out builders that make
 * a fragment component for one fragment. Each fragment component keeps a reference back to this
 * object, so it can reach the retained and singleton levels through it.
 */
package app.core;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public final class ActivityComponent
    extends ActivityC {

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final Activity activity;

    public ActivityComponent(
        ActivityRetainedCImpl activityRetainedCImpl, Activity activity,
        ComponentBuilder components) {
        super();
        this.activityRetainedCImpl = activityRetainedCImpl;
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
                // Passing the enclosing instance gives the fragment component its path upward; if
                // fragment() was never called, the fragment passed here is null.
                return new FragmentComponent(ActivityComponent.this, fragment, null);
            }
        };
    }

}
