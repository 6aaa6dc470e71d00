/*
 * Rebuilds TestResults from a Parcel in the exact order writeToParcel uses.
 */
package app.test.state;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class TestResultsCreator implements Parcelable.Creator<TestResults> {

    @Override
    public TestResults createFromParcel(Parcel in) {
        Intrinsics.checkNotNullParameter(in, "in");
        // Java evaluates arguments left to right, which keeps the reads in write order; the time
        // flag decides whether a long is read.
        return new TestResults(in.readInt() != 0, in.readString(), in.readInt(), in.readInt(), in.readInt() != 0 ? Long.valueOf(in.readLong()) : null, in.readFloat(), Enum.valueOf(TestGrade.class, in.readString()));
    }

    @Override
    public TestResults[] newArray(int size) {
        return new TestResults[size];
    }
}
