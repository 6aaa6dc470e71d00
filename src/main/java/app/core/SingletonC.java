/*
 * A generated Hilt component that is also the entry point supplying activity-retained component
 * builders.
 */
package app.core;

public abstract class SingletonC implements dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {}
