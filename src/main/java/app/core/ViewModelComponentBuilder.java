/*
 * Collects a SavedStateHandle and, with the retained component fixed at construction, builds a
 * view-model component from it. savedStateHandle() must be called before build(), or the component
 * gets a null handle.
 */
package app.core;

import androidx.lifecycle.SavedStateHandle;

public final class ViewModelComponentBuilder
    implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Mutable, so a later call to savedStateHandle() replaces the handle before build().
     */
    public SavedStateHandle handle;

    public ViewModelComponentBuilder(ActivityRetainedCImpl activityRetainedCImpl,
        ComponentBuilder components) {
        super();
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.handle = handle;
        return this;
    }

    @Override
    public ViewModelCImpl build() {
        return new ViewModelCImpl(activityRetainedCImpl, handle, null);
    }

}
