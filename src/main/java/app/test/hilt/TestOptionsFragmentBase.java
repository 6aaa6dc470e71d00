/*
 * Gives the test options fragment its Hilt injection and leaves view binding to the subclass. On
 * the first attach, inject() wraps the host context through FragmentComponentManager, creates the
 * component manager lazily in generatedComponent(), and writes the test mode manager and Firebase
 * analytics into the TestOptionsFragment subclass. Then getContext() returns the wrapper,
 * onGetLayoutInflater wraps the inflater the same way, and view models come from the Hilt factory.
 * createBinding forwards to the abstract bind(), which the subclass implements.
 */
package app.test.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import app.core.FragmentComponent;
import app.ui.base.BaseViewBindingFragment;

import dev.talladex.testsuite.ui.test.TestOptionsFragment;

import androidx.lifecycle.ViewModelProvider;

import y0.f.c.b0.l.AppHelpers;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

// Base class that sets up Hilt injection for the fragment when it is first attached
public abstract class TestOptionsFragmentBase<T> extends BaseViewBindingFragment<T> implements GeneratedComponentManager<Object> {

	/**
	 * Null until the first inject(); once set, further inject() calls return at once.
	 */
	public    ContextWrapper                      componentContext;

	/**
	 * Volatile so the double-checked creation in generatedComponent() cannot hand another thread a
	 * partly built manager.
	 */
	public volatile FragmentComponentManager      componentManager;

	/**
	 * Lock held only during the one-time creation of the component manager.
	 */
	public final Object                           componentLock = new Object();

	/**
	 * Set before the fields are written, so they are assigned at most once.
	 */
	public    boolean                             injected = false;

	// Constructor

	public TestOptionsFragmentBase(int contentLayoutId) {
		super(contentLayoutId);
	}

	// Public

	@Override
	public final Object generatedComponent() {
		// The first check avoids the lock after creation; the second stops a thread that waited on
		// the lock from building another manager.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	// Lifecycle

	@Override
	public Context getContext() {
		// Returns the Hilt wrapper rather than the host context, and is null before the first
		// attach.
		return componentContext;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		ContextWrapper wrapper = componentContext;

		// Passes when nothing is wrapped yet, or when the activity found from the existing wrapper
		// is this same activity.
		AppHelpers.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");

		// If both onAttach overloads run for one attach, the componentContext check inside
		// inject() makes the second call a no-op.
		inject();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		inject();
	}

	public final void inject() {
		if (componentContext == null) {
			// super.getContext() is called because this class's getContext() returns the wrapper,
			// still null at this point.
			Context context = super.getContext();

			componentContext = FragmentComponentManager.createContextWrapper(context, this);

			if (!injected) {
				injected = true;

				FragmentComponent injector = (FragmentComponent) generatedComponent();

				// The cast requires each subclass of this base to be TestOptionsFragment; another
				// subclass throws ClassCastException on first attach.
				TestOptionsFragment fragment = (TestOptionsFragment) this;

				fragment.testModeRegistry = injector.activityImpl.activityRetainedCImpl.singletonImpl.getTestModeManager();
				fragment.firebaseAnalytics = injector.activityImpl.activityRetainedCImpl.singletonImpl.getFirebaseAnalytics();
			}

		}
	}

	// The screen binds its views in bind().
	public abstract T bind(View view);

	@Override
	public T createBinding(View view) {
		// Binding is delegated to the subclass's bind(), so the base class never touches the
		// layout's views itself.
		return bind(view);
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return AppHelpers.hiltViewModelFactory(this);
	}

	// LayoutInflater

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super
			.onGetLayoutInflater(savedInstanceState);

		// Views inflated with the returned inflater get the wrapper as their context, tying them
		// to this fragment's component.
		ContextWrapper wrapper = FragmentComponentManager.createContextWrapper(inflater, this);

		return LayoutInflater.from(wrapper);
	}

}
