/*
 * Holds the four navigation arguments of the groups screen as an immutable value with value
 * equality. Instances come from the constructor or from fromBundle, which hands the Bundle to
 * GroupsFragmentArgsParser. equals, hashCode and toString all use the same four fields.
 */
package app.ui.group;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavArgs;

public final class GroupsFragmentArgs implements NavArgs {
    public final long dimensionId;

    public final String dimensionName;
    public final long testId;
    public final long testModeId;

    public GroupsFragmentArgs(long dimensionId, String dimensionName, long testId, long testModeId) {
        // Only the name can be null, so it is the only one checked; a null name fails here.
        Intrinsics.checkNotNullParameter(dimensionName, "dimensionName");
        this.dimensionId = dimensionId;
        this.dimensionName = dimensionName;
        this.testId = testId;
        this.testModeId = testModeId;
    }

    public static final GroupsFragmentArgs fromBundle(Bundle bundle) {
        return GroupsFragmentArgsParser.create(bundle);
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal at once; anything that is not a GroupsFragmentArgs never is.
        if (this != obj) {
            if (obj instanceof GroupsFragmentArgs) {
                GroupsFragmentArgs groupsFragmentArgs = (GroupsFragmentArgs) obj;
                if (this.dimensionId != groupsFragmentArgs.dimensionId || !Intrinsics.areEqual(this.dimensionName, groupsFragmentArgs.dimensionName) || this.testId != groupsFragmentArgs.testId || this.testModeId != groupsFragmentArgs.testModeId) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field adds to the running hash, which is multiplied by 31 each time. For example,
        // dimensionId 1, name "A" (hash 65), testId 2 and testModeId 3 give ((1·31+65)·31+2)·31+3
        // = 92321.
        int hashCode = Long.hashCode(this.dimensionId);
        String str = this.dimensionName;
        return Long.hashCode(this.testModeId) + ((Long.hashCode(this.testId) + (((hashCode * 31) + (str != null ? str.hashCode() : 0)) * 31)) * 31);
    }

    @Override
    public String toString() {
        return new StringBuilder("GroupsFragmentArgs(dimensionId=").append(this.dimensionId).append(", dimensionName=")
                .append(this.dimensionName).append(", testId=").append(this.testId).append(", testModeId=").append(this.testModeId).append(")").toString();
    }
}
