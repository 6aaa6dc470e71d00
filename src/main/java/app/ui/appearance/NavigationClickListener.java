/*
 * Handles an up click on the test screen. When the hosted fragment is on a question destination,
 * it asks for confirmation through an exit dialog; otherwise it navigates up at once. The listener
 * wraps itself in a ClickCallback so the dialog's action can reach its NavController later.
 */
package app.ui.appearance;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;

import app.test.hilt.TestFragmentCallback;

import kotlin.jvm.internal.Intrinsics;

import dev.talladex.testsuite.ui.test.TestFragment;

import java.util.Objects;

import unnamed.TestTimeoutAction;

public final class NavigationClickListener implements View.OnClickListener {
    public final AppBarConfiguration appBarConfiguration;
    public final NavController navController;
    public final ClickTarget target;

    public NavigationClickListener(ClickTarget clickTarget, NavController navController, AppBarConfiguration configuration) {
        this.target = clickTarget;
        this.navController = navController;
        this.appBarConfiguration = configuration;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClickTarget clickTarget = this.target;
        ClickCallback clickCallback = new ClickCallback(this);
        // The target must be a TestFragmentCallback; any other ClickTarget makes this cast throw
        // ClassCastException.
        TestFragmentCallback testFragmentCallback = (TestFragmentCallback) clickTarget;
        Objects.requireNonNull(testFragmentCallback);
        Intrinsics.checkNotNullParameter(clickCallback, "callback");
        if (TestFragment.isOnQuestionDestination(testFragmentCallback.fragment)) {
            // Nothing navigates here; the callback is handed to the dialog's action instead.
            TestFragment.showExitDialog(testFragmentCallback.fragment, new TestTimeoutAction(1, clickCallback));
        } else {
            NavigationClickListener navigationClickListener = clickCallback.listener;
            NavController controller = navigationClickListener.navController;
            // appBarConfiguration must be non-null here even though only the controller is used afterwards.
            Objects.requireNonNull(navigationClickListener.appBarConfiguration);
            controller.getCurrentDestination();
            // navigateUp returns false when there is no destination to go up to, and that result
            // is not used.
            controller.navigateUp();
        }
    }
}
