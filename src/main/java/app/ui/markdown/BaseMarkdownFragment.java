/*
 * Gives a fragment its Hilt component and fills in MarkdownFragment's dependencies from it.
 * Attaching calls inject, which wraps the host context once and, on the first pass only, walks
 * from the fragment component to the singleton component to assign firebaseAnalytics and markwon.
 * getContext and the layout inflater both use the wrapped context, so lookups and inflated views
 * see the fragment's component.
 */
package app.ui.markdown;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.core.FragmentComponent;
import app.core.TestSuiteComponent;
import app.ui.base.BaseViewBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dev.talladex.testsuite.ui.markdown.MarkdownFragment;

import y0.f.c.b0.l.AppHelpers;

/**
 * Hilt base of MarkdownFragment: on the first attach it wraps the context and injects
 * firebaseAnalytics and markwon.
 */
public abstract class BaseMarkdownFragment<T> extends BaseViewBindingFragment<T> implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public BaseMarkdownFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked creation: the volatile field lets a thread that sees a non-null manager see a
    // fully built one, and the lock lets only one thread create it.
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
    // This is null until inject has run during attach.
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return AppHelpers.hiltViewModelFactory(this);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Attaching again to a different activity while the wrapper exists fails here, since the
    // wrapped context still refers to the earlier activity.
    AppHelpers.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    inject();
  }

  public final void inject() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag limits the field assignments to one per instance.
      if (!injected) {
        injected = true;
        FragmentComponent injector = (FragmentComponent) generatedComponent();
        // The cast holds only when this instance is a MarkdownFragment; any other subclass fails
        // here with ClassCastException.
        MarkdownFragment fragment = (MarkdownFragment) this;
        TestSuiteComponent component = injector.activityImpl.activityRetainedCImpl.singletonImpl;
        fragment.firebaseAnalytics = component.getFirebaseAnalytics();
        fragment.markwon = TestSuiteComponent.provideMarkwon(component);
      }
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is wrapped again so the views it inflates get the fragment's component context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
