/*
 * Joins Hilt's fragment component with the entry point for fragments' default view-model
 * factories.
 */
package app.core;

public abstract class FragmentC implements dagger.hilt.android.components.FragmentComponent, dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint {}
