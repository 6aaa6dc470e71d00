/*
 * Wraps a TestFragment as a ClickTarget, keeping only the fragment reference and adding no methods
 * of its own.
 */
package app.test.hilt;

import app.ui.appearance.ClickTarget;

import dev.talladex.testsuite.ui.test.TestFragment;

public final class TestFragmentCallback implements ClickTarget {
    public final TestFragment fragment;

    public TestFragmentCallback(TestFragment fragment) {
        this.fragment = fragment;
    }
}
