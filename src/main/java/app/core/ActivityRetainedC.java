/*
 * Hilt's activity-retained component, typed also as the entry points that supply activity
 * component builders and the retained lifecycle.
 */
package app.core;

public abstract class ActivityRetainedC implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {}
