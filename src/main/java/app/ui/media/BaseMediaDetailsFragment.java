/*
 * Gives MediaDetailsFragment its analytics instance and a context tied to the Hilt component. On
 * attach, inject wraps the host context once, stores it as the value getContext returns, and
 * copies the analytics instance from the component into the subclass field. The component comes
 * from a FragmentComponentManager built on first use. The inflater is rewrapped so that inflated
 * views resolve the same component. View binding goes through the abstract bindView.
 */
package app.ui.media;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.core.FragmentComponent;

import app.ui.base.BaseViewBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dev.talladex.testsuite.ui.media.MediaDetailsFragment;

import y0.f.c.b0.l.AppHelpers;

public abstract class BaseMediaDetailsFragment<T> extends BaseViewBindingFragment<T> implements GeneratedComponentManager<Object> {

  /**
   * Stays null until inject runs, and getContext returns this field, so getContext yields null
   * before the first attach.
   */
  public ContextWrapper context;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public BaseMediaDetailsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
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

  // The screen binds its views in bindView().
  public abstract T bindView(View view);

  @Override
  public T createBinding(View view) {
    return bindView(view);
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
    // A context that is already wrapped must resolve back to the same activity. Otherwise
    // checkState fails with this message, so the fragment cannot be re-attached to a different
    // activity.
    AppHelpers.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    inject();
  }

  public final void inject() {
    // Because context is checked first, a second call does nothing. That matters because both
    // onAttach overloads can run for a single attach.
    if (context == null) {
      // super.getContext is used here because this class's getContext would return the field,
      // which is still null.
      context = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      if (!injected) {
        injected = true;
        Object component = generatedComponent();
        MediaDetailsFragment mediaDetailsFragment = (MediaDetailsFragment) this;
        FragmentComponent fragmentComponent = ((FragmentComponent) component);
        mediaDetailsFragment.firebaseAnalytics = fragmentComponent.activityImpl.activityRetainedCImpl.singletonImpl.getFirebaseAnalytics();
      }
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localInflater, this));
  }
}
