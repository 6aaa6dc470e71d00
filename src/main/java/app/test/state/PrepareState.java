/*
 * Screen state for the PREPARE stage, holding an optional body text.
 */
package app.test.state;

import kotlin.jvm.internal.Intrinsics;

public final class PrepareState extends ScreenState {

    public final String body;

    /**
     * body is not null-checked. A null body hashes to 0, and two states with null bodies are equal
     * because Intrinsics.areEqual treats null as equal to null.
     */
    public PrepareState(String body) {
        super(TestStage.PREPARE, null);
        this.body = body;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PrepareState) {
                PrepareState prepareState = (PrepareState) o;
                if (Intrinsics.areEqual(this.body, prepareState.body)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.body;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    public String toString() {
        // Printed as Prepare(...).
        StringBuilder builder = new StringBuilder("Prepare(body=");
        builder.append(this.body);
        builder.append(")");
        return builder.toString();
    }
}
