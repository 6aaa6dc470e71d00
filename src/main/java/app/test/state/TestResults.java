package app.test.state;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Final outcome of a test, made Parcelable so it can be written to and rebuilt from a Parcel. It
 * holds whether to show details, an optional finish reason, correct and total counts, an optional
 * time, the score ratio and a TestGrade. writeToParcel and TestResultsCreator must handle the
 * fields in the same order. FinishState wraps one instance and compares through equals here.
 */
public final class TestResults implements Parcelable {

    public static final Parcelable.Creator<TestResults> CREATOR = new TestResultsCreator();
    public final boolean displayDetailedResults;
    public final String finishReason;
    public final int correctAnswersCount;
    public final int totalQuestionsCount;
    public final Long time;
    /**
     * ratio is stored as given, not derived here from the counts. Equality uses Float.compare, so
     * NaN equals NaN and 0.0f differs from -0.0f.
     */
    public final float ratio;
    public final TestGrade grade;

    public TestResults(boolean displayDetailedResults, String finishReason, int correctAnswersCount, int totalQuestionsCount, Long time, float ratio, TestGrade grade) {
        Intrinsics.checkNotNullParameter(grade, "grade");
        this.displayDetailedResults = displayDetailedResults;
        this.finishReason = finishReason;
        this.correctAnswersCount = correctAnswersCount;
        this.totalQuestionsCount = totalQuestionsCount;
        this.time = time;
        this.ratio = ratio;
        this.grade = grade;
    }

    @Override
    public int describeContents() {
        // Only primitives and strings are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TestResults) {
                TestResults testResults = (TestResults) o;
                if (this.displayDetailedResults == testResults.displayDetailedResults && Intrinsics.areEqual(this.finishReason, testResults.finishReason) && this.correctAnswersCount == testResults.correctAnswersCount && this.totalQuestionsCount == testResults.totalQuestionsCount && Intrinsics.areEqual(this.time, testResults.time) && Float.compare(this.ratio, testResults.ratio) == 0 && Intrinsics.areEqual(this.grade, testResults.grade)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        boolean detailed = this.displayDetailedResults;
        if (detailed) {
            detailed = true;
        }
        // Starts at 31 when details are shown and 0 otherwise, then folds in each field with a
        // multiply by 31. ratio adds its raw bits, which keeps the hash consistent with the
        // Float.compare equality.
        int result = (detailed ? 1 : 0) * 31;
        String reason = this.finishReason;
        int withTime = (((((((result + (reason != null ? reason.hashCode() : 0)) * 31) + this.correctAnswersCount) * 31) + this.totalQuestionsCount) * 31) + (this.time != null ? this.time.hashCode() : 0)) * 31;
        int withRatio = (withTime + Float.floatToIntBits(this.ratio)) * 31;
        TestGrade testGrade = this.grade;
        return withRatio + (testGrade != null ? testGrade.hashCode() : 0);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("TestResults(displayDetailedResults=");
        builder.append(this.displayDetailedResults);
        builder.append(", finishReason=");
        builder.append(this.finishReason);
        builder.append(", correctAnswersCount=");
        builder.append(this.correctAnswersCount);
        builder.append(", totalQuestionsCount=");
        builder.append(this.totalQuestionsCount);
        builder.append(", time=");
        builder.append(this.time);
        builder.append(", ratio=");
        builder.append(this.ratio);
        builder.append(", grade=");
        builder.append(this.grade);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The boolean is written as int 1 or 0; a null finishReason is written and read back as
        // null.
        parcel.writeInt(this.displayDetailedResults ? 1 : 0);
        parcel.writeString(this.finishReason);
        parcel.writeInt(this.correctAnswersCount);
        parcel.writeInt(this.totalQuestionsCount);
        // time is written as a presence flag: 1 followed by the long, or 0 alone, so the reader
        // knows whether a long follows.
        if (this.time != null) {
            parcel.writeInt(1);
            parcel.writeLong(this.time.longValue());
        } else {
            parcel.writeInt(0);
        }
        parcel.writeFloat(this.ratio);
        // grade is written by constant name. A name the reader no longer knows makes Enum.valueOf
        // throw.
        parcel.writeString(this.grade.name());
    }
}
