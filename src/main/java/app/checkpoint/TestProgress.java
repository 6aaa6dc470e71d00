/*
 * A value holding a busy type and an optional progress value, with equality, hashing and text form
 * over both fields.
 */
package app.checkpoint;

import kotlin.jvm.internal.Intrinsics;

public final class TestProgress {
    public final Float progress;
    public final TestBusyTitle type;

    public TestProgress(TestBusyTitle testBusyTitle, Float f, int i) {
        // A null type is rejected before any field is set.
        Intrinsics.checkNotNullParameter(testBusyTitle, "type");
        this.type = testBusyTitle;
        this.progress = null;
    }

    @Override
    public int hashCode() {
        TestBusyTitle testBusyTitle = this.type;
        int i = 0;
        // The hash is the type's hash times 31 plus the progress hash, with 0 standing in for a
        // null field.
        int hashCode = (testBusyTitle != null ? testBusyTitle.hashCode() : 0) * 31;
        Float f = this.progress;
        if (f != null) {
            i = f.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder p = new StringBuilder("TestProgress(type=");
        p.append(this.type);
        p.append(", progress=");
        p.append(this.progress);
        p.append(")");
        return p.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof TestProgress) && Intrinsics.areEqual(this.type, ((TestProgress) obj).type) && Intrinsics.areEqual(this.progress, ((TestProgress) obj).progress);
        }
        return true;
    }
}
