/*
 * Joins Hilt's activity component with the entry point that supplies fragment component builders.
 */
package app.core;

public abstract class ActivityC implements dagger.hilt.android.components.ActivityComponent, dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint {}
