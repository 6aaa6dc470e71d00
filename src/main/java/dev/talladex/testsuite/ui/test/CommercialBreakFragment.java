/*
 * Shows a LoadingView with its text visible and set to the commercial break title, then logs a
 * screen view named commercial_break. onAttach builds a Hilt context wrapper once and injects
 * FirebaseAnalytics once; getContext returns that wrapper after attach, and onGetLayoutInflater
 * wraps the inflater so inflated views get a context linked to this fragment.
 */
package dev.talladex.testsuite.ui.test;

import analytics.ParametersBuilder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import base.BindingFragment;

import breakinjection.CommercialBreakFragmentInjector;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import databinding.FragmentCommercialBreakBinding;

import dev.talladex.testsuite.ui.common.placeholder.LoadingView;
import dev.talladex.trafficcoderu.R;

import di.FragmentComponentImpl;

import preconditions.Preconditions;

import runtimechecks.Checks;

import support.SupportUtils;

/**
 * Shows a loading placeholder titled as a commercial break.
 */
public final class CommercialBreakFragment extends BindingFragment {

    /** Context wrapper handed to Hilt for this fragment. */
    public ViewComponentManager.FragmentContextWrapper componentContext;

    /**
     * Read once, when the wrapper is first built; when true, getContext returns the wrapper even
     * while the superclass has no context.
     */
    public boolean disableGetContextFix;

    /**
     * Analytics instance used to log screen views.
     */
    public FirebaseAnalytics firebaseAnalytics;

    /**
     * Set on the first inject call so the analytics lookup happens only once.
     */
    public boolean injected = false;

    /**
     * Defines the constructor.
     */
    public CommercialBreakFragment() {
        super(R.layout.fragment_commercial_break);
    }

    /**
     * Only the first call builds the wrapper and computes the flag; later calls change nothing.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
            disableGetContextFix = Checks.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        ViewComponentManager.FragmentContextWrapper context;
        // Before attach the superclass context is null and the flag false, so null is returned;
        // after attach the wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            context = null;
        } else {
            initializeComponentContext();
            context = componentContext;
        }
        return context;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Checks.checkNotNullParameter(view, "view");

        super.onViewCreated(view, savedInstanceState);

        ((FragmentCommercialBreakBinding) binding).loadingView.setTextVisible(true);
        ((FragmentCommercialBreakBinding) binding).loadingView.setText(R.string.title_commercial_break);

        // firebaseAnalytics was set by inject during onAttach, which comes before onViewCreated,
        // so the event can be logged here.
        final ParametersBuilder bundle = new ParametersBuilder(27);
        bundle.param("screen_name", "commercial_break");
        firebaseAnalytics.logEvent("screen_view", (Bundle) bundle.bundle);
    }

    /**
     * Localizes the views by executing a search of the views.
     *
     * @param view Base view instance.
     * @return View binding object with found elements.
     */
    @Override
    public final Object bind(View view) {
        // The loading view is the only required child; if absent, the NullPointerException message
        // ends with the loadingView resource name.
        LoadingView loadingView = (LoadingView) SupportUtils.findChildViewById(view, R.id.loadingView);
        if (loadingView == null) {
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.loadingView));
            throw new NullPointerException(message);
        }
        // The root must be a ConstraintLayout for this cast to pass, though the binding is built
        // from the loading view alone.
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        return new FragmentCommercialBreakBinding(loadingView);
    }

    /**
     * Injects the fragment's dependencies once.
     */
    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            CommercialBreakFragmentInjector hiltEntryPoint = (CommercialBreakFragmentInjector) generatedComponent();
            this.firebaseAnalytics = (FirebaseAnalytics) ((FragmentComponentImpl) hiltEntryPoint).singletonComponent.firebaseAnalyticsProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A new wrapper is made around the inflater on every call.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper context = componentContext;
        // A first attach passes with no wrapper; a later one must come from the activity found in
        // the existing wrapper, or the check fails with the given message.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
