package app.db.entity;

/**
 * Fields are non-final, so holders sharing this object see in-place updates.
 */
public final class QuestionMassStats {
    public float correctMass;
    public float totalMass;

    public QuestionMassStats(float correctMass, float totalMass) {
        this.correctMass = correctMass;
        this.totalMass = totalMass;
    }

}
