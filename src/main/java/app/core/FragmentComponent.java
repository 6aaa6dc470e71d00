package app.core;

import androidx.fragment.app.Fragment;

/**
 * Holds the fragment and its parent activity component; the builder argument is dropped.
 */
public final class FragmentComponent
    extends AbstractGroupHost {

    public final ActivityComponent activityImpl;

    public final Fragment fragment;

    public FragmentComponent(ActivityComponent activityComponent,
        Fragment fragment, ComponentBuilder components) {
        super();
        this.activityImpl = activityComponent;
        this.fragment = fragment;
    }

}
