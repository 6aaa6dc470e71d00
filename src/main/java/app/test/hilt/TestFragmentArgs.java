/*
 * Carries the single non-null TestConfig navigation argument for TestFragment and rebuilds it from
 * a Bundle. Rebuilding fails with an exception when the value is missing, null or of an
 * unsupported type. Equality, hashing and toString all delegate to the config.
 */
package app.test.hilt;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import dev.talladex.testsuite.domain.args.TestConfig;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class TestFragmentArgs implements NavArgs {
    public final TestConfig testConfig;

    public TestFragmentArgs(TestConfig testConfig) {
        Intrinsics.checkNotNullParameter(testConfig, "testConfig");
        this.testConfig = testConfig;
    }

    public static final TestFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(TestFragmentArgs.class.getClassLoader());
        // The checks run in a fixed order: a missing key first, then type support, then a null
        // value. Each failure throws its own message.
        if (bundle.containsKey("testConfig")) {
            // A Bundle can only hold this value if the type is Parcelable or Serializable.
            // TestConfig is checked at run time, and any other type is refused with
            // UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(TestConfig.class) || Serializable.class.isAssignableFrom(TestConfig.class)) {
                // bundle.get returns the stored object. The cast assumes it is a TestConfig and
                // throws ClassCastException for any other type.
                TestConfig testConfig = (TestConfig) bundle.get("testConfig");
                // A key that is present but holds null is rejected separately from a missing key.
                if (testConfig != null) {
                    return new TestFragmentArgs(testConfig);
                }
                throw new IllegalArgumentException("Argument \"testConfig\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(new StringBuilder().append(TestConfig.class.getName()).append(" must implement Parcelable or Serializable or must be an Enum.").toString());
        }
        throw new IllegalArgumentException("Required argument \"testConfig\" is missing and does not have an android:defaultValue");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TestFragmentArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.testConfig, ((TestFragmentArgs) other).testConfig);
    }

    /**
     * Delegating keeps hashCode consistent with equals, which compares only testConfig.
     */
    public int hashCode() {
        TestConfig testConfig = this.testConfig;
        if (testConfig != null) {
            return testConfig.hashCode();
        }
        return 0;
    }

    public String toString() {
        return new StringBuilder("TestFragmentArgs(testConfig=").append(this.testConfig).append(")").toString();
    }
}
