/*
 * Supplies SettingsFragment, a preference screen, with its analytics instance and a context tied
 * to the Hilt component. The first attach wraps the host context, which getContext then returns,
 * and copies the analytics field from the fragment component, whose manager is created on first
 * use under componentLock. View models default to the factory from AppHelpers. The layout inflater
 * is rewrapped so that preference views inflate against the same component.
 */
package app.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.core.FragmentComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dev.talladex.testsuite.ui.settings.SettingsFragment;

import androidx.preference.PreferenceFragmentCompat;

import y0.f.c.b0.l.AppHelpers;

public abstract class BaseSettingsFragment extends PreferenceFragmentCompat implements GeneratedComponentManager<Object> {

  public ContextWrapper context;

  /**
   * Volatile so that the null check made outside the lock sees a manager published by another
   * thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The re-check under the lock keeps two threads that both saw null from each creating a
        // manager.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public Context getContext() {
    return context;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return AppHelpers.hiltViewModelFactory(this)
    ;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = context;
    // Fails through checkState if an earlier attach wrapped a context belonging to a different
    // activity than this one.
    AppHelpers.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    inject();
  }

  public final void inject() {
    if (context == null) {
      context = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      if (!injected) {
        injected = true;
        Object component = generatedComponent();
        // The cast requires the runtime instance to be a SettingsFragment; any other subclass
        // throws ClassCastException here.
        SettingsFragment settingsFragment = (SettingsFragment) this;
        FragmentComponent fragmentComponent = ((FragmentComponent) component);
        settingsFragment.firebaseAnalytics = fragmentComponent.activityImpl.activityRetainedCImpl.singletonImpl.getFirebaseAnalytics();
      }
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localInflater, this));
  }
}
