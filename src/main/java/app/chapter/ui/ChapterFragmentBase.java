/*
 * Base fragment that sets up Hilt for a chapter screen. It creates the component manager lazily,
 * wraps the fragment's context and layout inflater with it, and supplies a Hilt view-model
 * factory. On attach, injection runs once and fills the analytics and Markwon fields of the
 * ChapterFragment subclass from the singleton component. getContext returns the wrapped context,
 * which stays null until the first attach.
 */
package app.chapter.ui;

import app.core.FragmentComponent;
import app.core.TestSuiteComponent;
import app.ui.base.BaseViewBindingFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dev.talladex.testsuite.ui.chapters.ChapterFragment;

import androidx.lifecycle.ViewModelProvider;

import y0.f.c.b0.l.AppHelpers;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ChapterFragmentBase<VB> extends BaseViewBindingFragment<VB> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ChapterFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets callers skip the lock once it is set,
        // and the second check inside the lock keeps two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null until onAttach has run inject; it does not fall back to the host context.
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return AppHelpers.hiltViewModelFactory(this);
    }

    // Wraps the context once and injects the fragment's dependencies on first attach.
    public final void inject() {
        // A null wrapper marks the first attach; later attaches return without wrapping or
        // injecting again.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            if (!this.injected) {
                this.injected = true;
                // Assumes the component from generatedComponent() implements both interfaces and that this is a
                // ChapterFragment; otherwise ClassCastException is thrown.
                Object injector = generatedComponent();
                ChapterFragment fragment = (ChapterFragment) this;
                FragmentComponent component = (FragmentComponent) injector;
                fragment.firebaseAnalytics = component.activityImpl.activityRetainedCImpl.singletonImpl.getFirebaseAnalytics();
                fragment.markwon = TestSuiteComponent.provideMarkwon(component.activityImpl.activityRetainedCImpl.singletonImpl);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflation also goes through a component-aware wrapper around the base inflater.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails when the fragment is attached again to a different activity than the one its
        // wrapper was made for; the first attach passes because the wrapper is still null.
        AppHelpers.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }
}
