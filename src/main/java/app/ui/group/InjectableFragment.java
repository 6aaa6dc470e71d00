/*
 * Wires a view-binding fragment into Hilt: on attach it wraps the host context in a Hilt context,
 * builds the fragment component once, and uses that component to fill the screen's analytics
 * field. The component manager is created lazily under a lock and shared by generatedComponent and
 * injection. The wrapped context is both what getContext returns and the base for the layout
 * inflater, so views inflate under the same context. Attach must happen before injection or
 * getContext, since both rely on componentContext.
 */
package app.ui.group;

import app.core.FragmentComponent;
import app.ui.base.BaseViewBindingFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import dev.talladex.testsuite.ui.group.GroupsFragment;

import androidx.lifecycle.ViewModelProvider;

import y0.f.c.b0.l.AppHelpers;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableFragment<T> extends BaseViewBindingFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach; getContext returns it, so it yields null before then.
     */
    public ContextWrapper componentContext;
    public final Object componentLock;
    /**
     * Volatile, so the null checks in generatedComponent() see a fully published manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected;

    public InjectableFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.componentLock = new Object();
        this.injected = false;
    }

    // Creates the component manager lazily with double-checked locking.
    @Override
    public final Object generatedComponent() {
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
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return AppHelpers.hiltViewModelFactory(this);
    }

    public final void injectIfNeeded() {
        if (this.componentContext == null) {
            // super is used because this class's getContext returns componentContext, which is
            // still null here.
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // The injected flag keeps field assignment to a single run even if the wrapper is
            // rebuilt.
            if (!this.injected) {
                this.injected = true;
                FragmentComponent groupsFragment_GeneratedInjector = (FragmentComponent) generatedComponent();
                ((GroupsFragment) this).firebaseAnalytics = groupsFragment_GeneratedInjector.activityImpl.activityRetainedCImpl.singletonImpl.getFirebaseAnalytics();
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // If a wrapper already exists, it must wrap this same activity; reattaching to a different
        // activity fails the check.
        AppHelpers.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is rebuilt on a Hilt wrapper of the default inflater, so views inflated by
        // the fragment see that wrapper as their context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * The screen binds its views in bind(); the binding is null while no view exists.
     */
    public abstract T bind(View view);

    @Override
    public T createBinding(View view) {
        // The base class calls createBinding, and this forwards the call to the screen's bind.
        return bind(view);
    }

    public T getViewBinding() {
        return binding;
    }

    @Override
    public Context getContext() {
        return this.componentContext;
    }
}
