/*
 * A transition asking to move to the question at a given index, with equality based only on that
 * index.
 */
package app.checkpoint;

public final class MoveToQuestion extends TestTransition {
    public final int index;

    public MoveToQuestion(int i) {
        super(null);
        this.index = i;
    }

    @Override
    public int hashCode() {
        // The index itself is the hash, which is consistent with equals comparing only the index.
        return this.index;
    }

    @Override
    public String toString() {
        StringBuilder p = new StringBuilder("MoveToQuestion(index=");
        p.append(this.index);
        p.append(")");
        return p.toString();
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof MoveToQuestion) && this.index == ((MoveToQuestion) obj).index);
    }

    public final int getIndex() {
        return this.index;
    }
}
