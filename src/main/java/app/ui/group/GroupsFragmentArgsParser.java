/*
 * Turns a navigation Bundle into GroupsFragmentArgs, checking every required key before it is
 * read. The checks run in the order dimensionId, dimensionName, testId, testModeId, so the first
 * failure decides which exception is thrown.
 */
package app.ui.group;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public abstract class GroupsFragmentArgsParser {
    public static final GroupsFragmentArgs create(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Set before any value is read, so values are unpacked with this app's class loader.
        bundle.setClassLoader(GroupsFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("dimensionId")) {
            throw new IllegalArgumentException("Required argument \"dimensionId\" is missing and does not have an android:defaultValue");
        }
        long dimensionId = bundle.getLong("dimensionId");
        // Presence is checked first because getLong and getString quietly return a default for a
        // missing key.
        if (!bundle.containsKey("dimensionName")) {
            throw new IllegalArgumentException("Required argument \"dimensionName\" is missing and does not have an android:defaultValue");
        }
        String dimensionName = bundle.getString("dimensionName");
        // A null name throws at once, before testId and testModeId are checked, so that message
        // wins even if those keys are missing too.
        if (dimensionName != null) {
            if (!bundle.containsKey("testId")) {
                throw new IllegalArgumentException("Required argument \"testId\" is missing and does not have an android:defaultValue");
            }
            long testId = bundle.getLong("testId");
            if (!bundle.containsKey("testModeId")) {
                throw new IllegalArgumentException("Required argument \"testModeId\" is missing and does not have an android:defaultValue");
            }
            return new GroupsFragmentArgs(dimensionId, dimensionName, testId, bundle.getLong("testModeId"));
        }
        throw new IllegalArgumentException("Argument \"dimensionName\" is marked as non-null but was passed a null value.");
    }
}
