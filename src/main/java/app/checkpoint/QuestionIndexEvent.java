/*
 * A transition carrying a navigation index, compared and hashed by that index alone.
 */
package app.checkpoint;

public final class QuestionIndexEvent extends TestTransition {
    public final int navigationIndex;

    public QuestionIndexEvent(int i) {
        super(null);
        this.navigationIndex = i;
    }

    @Override
    public int hashCode() {
        return this.navigationIndex;
    }

    @Override
    public String toString() {
        // The text uses the label Navigate rather than the class name, so index 3 prints as
        // Navigate(navigationIndex=3).
        StringBuilder p = new StringBuilder("Navigate(navigationIndex=");
        p.append(this.navigationIndex);
        p.append(")");
        return p.toString();
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof QuestionIndexEvent) && this.navigationIndex == ((QuestionIndexEvent) obj).navigationIndex);
    }

    public final int getIndex() {
        return this.navigationIndex;
    }
}
