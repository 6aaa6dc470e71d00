/*
 * Wires a fragment into a Hilt component. On attach it wraps the host context and fills the
 * TestsFragment fields once from the component, and it supplies a Hilt view-model factory.
 * generatedComponent lazily builds the one FragmentComponentManager that injection and other
 * callers share. onGetLayoutInflater wraps every inflater so views inflated here see a
 * component-aware context. Both onAttach overloads lead to injectIfNeeded, which does its work at
 * most once.
 */
package app.test.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.core.TestSuiteComponent;
import app.core.FragmentComponent;
import app.ui.base.BaseViewBindingFragment;

import dev.talladex.testsuite.ui.test.TestsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for view-binding fragments whose fields are filled from a component built on first use. The
 * component is reached through generatedComponent().
 */
public abstract class TestsFragmentBase<T> extends BaseViewBindingFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * volatile so the unlocked null check in generatedComponent() sees a fully built instance. It
     * creates it only once, under componentLock.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Final, so every thread synchronizes on the same monitor when creating componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Set once by injectIfNeeded to the component-aware wrapper of the host context; getContext
     * hands it out in place of the raw context.
     */
    public ContextWrapper baseContext;
    /**
     * Set to true before the fields are filled, so if injection throws partway it is not retried.
     */
    public boolean injected;

    public TestsFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second check inside the lock stops two threads from each
        // creating a manager.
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
        // Stays null until injectIfNeeded has run from one of the onAttach overloads.
        return baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModelProvider uses this factory for view models requested without an explicit
        // factory.
        return y0.f.c.b0.l.AppHelpers.hiltViewModelFactory(this);
    }

    public final void injectIfNeeded() {
        // A non-null baseContext means attach already ran, so a later onAttach call does nothing
        // here.
        if (baseContext == null) {
            // super.getContext() is needed for the raw host context, because this class's
            // getContext would return the still-null baseContext.
            Context context = super.getContext();
            baseContext = FragmentComponentManager.createContextWrapper(context, this);

            if (!injected) {
                injected = true;
                // Field injection of the tests screen from the fragment component
                Object injector = generatedComponent();
                // Only a TestsFragment whose component is a FragmentComponent passes these casts.
                // Any other subclass throws ClassCastException.
                TestsFragment fragment = (TestsFragment) this;
                FragmentComponent component = (FragmentComponent) injector;
                // All three values come from singletonImpl, which is reached through the activity
                // and retained-activity levels of the component.
                fragment.firebaseAnalytics = component.activityImpl.activityRetainedCImpl.singletonImpl.getFirebaseAnalytics();
                fragment.reviewManager = TestSuiteComponent.provideReviewManager(component.activityImpl.activityRetainedCImpl.singletonImpl);
                fragment.sharedPreferencesManager = component.activityImpl.activityRetainedCImpl.singletonImpl.getPreferencesManager();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        // With an activity host, the androidx super call invokes onAttach(Activity) below, which
        // already runs injectIfNeeded; the next line then finds baseContext set and does nothing.
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflaterResult = super.onGetLayoutInflater(savedInstanceState);
        // Each call builds a new wrapper around the parent inflater's result. This is not the
        // baseContext instance.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflaterResult, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = baseContext;
        // The first attach always passes because baseContext is null. Re-attaching to a different
        // activity fails this check.
        y0.f.c.b0.l.AppHelpers.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // Runs only after the check passes, so a mismatched re-attach throws before any state is
        // touched.
        injectIfNeeded();
    }
}
