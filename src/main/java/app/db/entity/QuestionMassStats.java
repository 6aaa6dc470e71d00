/*
 * Holds two public float totals, a correct and an incorrect mass, which can be updated in place.
 */
package app.db.entity;

public final class QuestionMassStats {
    public float correctMass;
    public float incorrectMass;

    public QuestionMassStats(float correctMass, float incorrectMass) {
        this.correctMass = correctMass;
        this.incorrectMass = incorrectMass;
    }

}
