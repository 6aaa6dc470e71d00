/*
 * Shows one image in a PhotoView under a toolbar tied to the navigation controller, fed from the
 * view model's media live data through a MediaObserver. onAttach first wraps the host context for
 * Hilt and injects FirebaseAnalytics. onViewCreated then installs the shared-element transitions,
 * postpones the enter transition, wires the toolbar, observer and click listener, and logs a
 * screen view named media.
 */
package dev.talladex.testsuite.ui.media;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.l1;
import androidx.lifecycle.ViewModelLazy;

import analytics.ParametersBuilder;

import base.BindingFragment;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import databinding.FragmentImageBinding;

import dev.talladex.testsuite.vm.media.ImageViewModel;
import dev.talladex.trafficcoderu.R;

import di.FragmentComponentImpl;
import di.Lazies;

import imageinjection.ImageFragmentInjector;

import java.util.HashSet;
import java.util.Set;

import kotlinsupport.Reflection;

import lazyvalue.Lazy;

import navconfig.AppBarConfiguration;

import navigation.NavController;
import navigation.NavGraph;

import navigationui.NavigationUi;

import preconditions.Preconditions;

import producers.FragmentClickListener;
import producers.LazyViewModelProducer;
import producers.OwnerProducer;
import producers.ViewModelFactoryProducer;

import room.MediaObserver;

import runtimechecks.Checks;

import support.SupportUtils;

import transition.ChangeBounds;
import transition.ChangeClipBounds;
import transition.ChangeImageTransform;
import transition.ChangeTransform;
import transition.TransitionSet;

/**
 * Implements UI for the {@link dev.talladex.testsuite.domain.args.ImageConfig} configuration.
 */
public final class ImageFragment extends BindingFragment {

    public static final int DEFAULT_INDEX = 0;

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
     * Set on the first inject call so dependencies are looked up only once, however many times
     * onAttach runs.
     */
    public boolean injected = false;

    /** Defines the view model of the fragment. */
    public final ViewModelLazy viewModel;

    /**
     * Defines the constructor.
     */
    public ImageFragment() {
        super(R.layout.fragment_image);

        // The same lazy value is handed to three of the producers below, so all three share one
        // instance.
        final Lazy nav = Lazies.lazy(new OwnerProducer(new l1(this, 5), 2));
        this.viewModel = (ViewModelLazy) com.bumptech.glide.d_2.t(this, Reflection.getOrCreateKotlinClass(ImageViewModel.class), new LazyViewModelProducer(nav, 4), new ViewModelFactoryProducer(this, nav, 2), new LazyViewModelProducer(nav, 5));
    }

    /**
     * Builds the wrapper only on the first call; later calls keep the existing wrapper and the
     * flag computed with it, so the context captured at the first attach stays in use.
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
        // Before attach the superclass context is null and the flag is still false, so null is
        // returned; otherwise the wrapper is built if needed and returned instead of the host
        // context.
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

        // Bounds, transform, clip and image-matrix changes run together for 300 ms as the
        // shared-element enter transition; no return transition is set.
        final TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition(new ChangeBounds());
        final ChangeTransform changeTransform = new ChangeTransform();
        changeTransform.useOverlay = false;
        transitionSet.addTransition(changeTransform);
        transitionSet.addTransition(new ChangeClipBounds());
        transitionSet.addTransition(new ChangeImageTransform());
        transitionSet.setDuration(300L);
        setSharedElementEnterTransition(transitionSet);
        setSharedElementReturnTransition(null);

        // The enter transition is held once the set is installed and does not play until the
        // postponed transition is started.
        postponeEnterTransition();

        final MaterialToolbar toolbar = ((FragmentImageBinding) binding).toolbar;
        final NavController navController = com.bumptech.glide.d_2.x(this);
        final NavGraph navGraph = navController.getGraph();
        // Only the graph's start destination goes into the top-level set of the app bar
        // configuration given to the toolbar.
        final Set<Integer> destinations = new HashSet<>();
        destinations.add(NavGraph.Companion.findStartDestination(navGraph).id);
        NavigationUi.setupWithNavController(toolbar, navController, new AppBarConfiguration(destinations, null, null));

        ((ImageViewModel) viewModel.getValue()).mediaLiveData.observe(getViewLifecycleOwner(), new MediaObserver(view, this, 10));

        ((FragmentImageBinding) binding).imageView.setOnClickListener(new FragmentClickListener(this, 1));

        // The event carries one parameter, screen_name set to media; firebaseAnalytics is already
        // set because onAttach, which injects it, runs before onViewCreated.
        final ParametersBuilder bundle = new ParametersBuilder(27);
        bundle.param("screen_name", "media");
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
        // Holds the id reported as missing; lookups go app bar, image view, toolbar, and the first
        // absent one decides the message, e.g. app bar found but image view absent ends with the
        // imageView resource name.
        int missingId = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) SupportUtils.findChildViewById(view, R.id.appBarLayout);
        if (appBarLayout != null) {
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
            PhotoView imageView = (PhotoView) SupportUtils.findChildViewById(view, R.id.imageView);
            if (imageView != null) {
                MaterialToolbar toolbar = (MaterialToolbar) SupportUtils.findChildViewById(view, R.id.toolbar);
                if (toolbar != null) {
                    return new FragmentImageBinding(appBarLayout, coordinatorLayout, imageView, toolbar);
                }
                missingId = R.id.toolbar;
            } else {
                missingId = R.id.imageView;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Injects the fragment's dependencies once.
     */
    @Override
    public final void inject() {
        // FirebaseAnalytics comes from the singleton component's provider, reached through the
        // fragment's generated component.
        if (!this.injected) {
            this.injected = true;
            ImageFragmentInjector hiltEntryPoint = (ImageFragmentInjector) generatedComponent();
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
        // A fresh wrapper is made around the inflater on each call, so views inflated through it
        // see a context linked to this fragment.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper context = componentContext;
        // A first attach has no wrapper yet and passes; a later attach must come from the same
        // activity found in the existing wrapper, otherwise the check fails with the given
        // message.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // When both attach overloads run, the injected flag turns the second inject into a no-op.
        inject();
    }
}
