/*
 * Joins Hilt's view-model component with the entry point that supplies the view-model map
 * HiltViewModelFactory reads.
 */
package app.core;

public abstract class ViewModelC implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint {}
