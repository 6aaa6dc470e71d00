/*
 * Carries the navigation arguments for the test options screen, a long testId and a non-null
 * testName, and rebuilds them from a Bundle. Equality, hashing and toString use both fields.
 */
package app.test.hilt;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class TestOptionsFragmentArgs implements NavArgs {
    public final long testId;
    public final String testName;

    public TestOptionsFragmentArgs(long testId, String testName) {
        // A null name is rejected at construction, so every instance holds a name.
        Intrinsics.checkNotNullParameter(testName, "testName");
        this.testId = testId;
        this.testName = testName;
    }

    public static final TestOptionsFragmentArgs fromBundle(Bundle bundle) {
        long testId;
        String testName;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(TestOptionsFragmentArgs.class.getClassLoader());
        // testId is checked before testName, so a bundle lacking both reports testId as missing.
        // Neither argument has a default value.
        if (bundle.containsKey("testId")) {
            testId = bundle.getLong("testId");
            if (bundle.containsKey("testName")) {
                testName = bundle.getString("testName");
                // A testName key that is present but holds null passes containsKey and is still
                // rejected here.
                if (testName != null) {
                    return new TestOptionsFragmentArgs(testId, testName);
                }
                throw new IllegalArgumentException("Argument \"testName\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Required argument \"testName\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"testId\" is missing and does not have an android:defaultValue");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TestOptionsFragmentArgs)) {
            return false;
        }
        TestOptionsFragmentArgs testOptionsFragmentArgs = (TestOptionsFragmentArgs) other;
        return this.testId == testOptionsFragmentArgs.testId && Intrinsics.areEqual(this.testName, testOptionsFragmentArgs.testName);
    }

    public int hashCode() {
        // Example: testId 3 and testName "A" give 3 * 31 + 65 = 158.
        int result = Long.hashCode(this.testId) * 31;
        String str = this.testName;
        return result + (str != null ? str.hashCode() : 0);
    }

    public String toString() {
        return new StringBuilder("TestOptionsFragmentArgs(testId=").append(this.testId).append(", testName=").append(this.testName).append(")").toString();
    }
}
