/*
 * Transition carrying a non-null TransitionType hint. Equality and hashing depend only on that
 * hint, and its effect runs through the inherited process method.
 */
package app.checkpoint;

import app.test.state.TransitionType;

import kotlin.jvm.internal.Intrinsics;

public final class TransitionToTest extends TestTransition {
    public final TransitionType destinationHint;

    public TransitionToTest(TransitionType changeDestinationHint) {
        // The base constructor ignores its marker argument, so null is passed.
        super(null);
        Intrinsics.checkNotNullParameter(changeDestinationHint, "changeDestinationHint");
        this.destinationHint = changeDestinationHint;
    }

    @Override
    public String toString() {
        StringBuilder p = new StringBuilder("TransitionToTest(changeDestinationHint=");
        p.append(this.destinationHint);
        p.append(")");
        return p.toString();
    }

    @Override
    public int hashCode() {
        TransitionType transitionType = this.destinationHint;
        if (transitionType != null) {
            // Equal hints give equal hashes, matching equals below; the constructor's null check
            // means the null branch is never reached.
            return transitionType.hashCode();
        }
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransitionToTest)) {
            return false;
        }
        TransitionToTest transitionToTest = (TransitionToTest) other;
        return Intrinsics.areEqual(this.destinationHint, transitionToTest.destinationHint);
    }

    public final TransitionType getDestinationHint() {
        return this.destinationHint;
    }
}
