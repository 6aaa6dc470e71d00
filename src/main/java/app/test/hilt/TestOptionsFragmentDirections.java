/*
 * Builds NavDirections for the two navigation actions out of this screen, each putting its
 * arguments into a fresh Bundle under fixed keys. The private Action class only carries the action
 * id and bundle to the navigation controller, and the outer class is never instantiated.
 */
package app.test.hilt;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import dev.talladex.testsuite.domain.args.TestConfig;
import dev.talladex.trafficcoderu.R;

/**
 * Navigation actions used from the test options screen: a test run (through the outer navigation
 * controller) and the groups of a dimension.
 */
public final class TestOptionsFragmentDirections {
    private TestOptionsFragmentDirections() {
    }

    public static NavDirections actionMainFragmentToTestFragment(TestConfig testConfig) {
        if (testConfig == null) {
            // Null is rejected at once, so the failure points at the caller rather than at the
            // destination that reads the bundle.
            throw new IllegalArgumentException("Argument \"testConfig\" is marked as non-null but was passed a null value.");
        }
        Bundle arguments = new Bundle();
        // Key strings must match the argument names the destination reads; a renamed key leaves
        // that argument missing.
        arguments.putParcelable("testConfig", testConfig);
        return new Action(R.id.action_mainFragment_to_testFragment, arguments);
    }

    public static NavDirections actionTestOptionsFragmentToGroupsFragment(long dimensionId, String dimensionName, long testId, long testModeId) {
        // Only dimensionName is checked, because the long arguments cannot be null.
        if (dimensionName == null) {
            throw new IllegalArgumentException("Argument \"dimensionName\" is marked as non-null but was passed a null value.");
        }
        Bundle arguments = new Bundle();
        arguments.putLong("dimensionId", dimensionId);
        arguments.putString("dimensionName", dimensionName);
        arguments.putLong("testId", testId);
        arguments.putLong("testModeId", testModeId);
        return new Action(R.id.action_testOptionsFragment_to_groupsFragment, arguments);
    }

    private static final class Action implements NavDirections {
        private final int actionId;
        private final Bundle arguments;

        Action(int actionId, Bundle arguments) {
            this.actionId = actionId;
            this.arguments = arguments;
        }

        @Override
        public int getActionId() {
            return actionId;
        }

        @Override
        public Bundle getArguments() {
            // Returns the same Bundle on each call, so a caller's changes to it are seen by later
            // readers.
            return arguments;
        }
    }
}
