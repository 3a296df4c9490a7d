/*
 * Immutable pair of fasting and eating hours with value equality; the getters return the stored
 * fields unchanged.
 */
package app.analytics2;

public final class PlanHours2 {

    public final double fasting;

    public final double eating;

    public PlanHours2(double fasting, double eating) {
        this.fasting = fasting;
        this.eating = eating;
    }

    public final double getFastingHours() {
        return fasting;
    }

    public final double getEatingHours() {
        return eating;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PlanHours2) {
            PlanHours2 planHours2 = (PlanHours2) obj;
            // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches
            // Double.hashCode, so equal objects hash alike.
            if (Double.compare(this.fasting, planHours2.fasting) != 0) {
                return false;
            }
            return Double.compare(this.eating, planHours2.eating) == 0;
        }
        return false;
    }

    public final int hashCode() {
        // Computes 31 × hash(fasting) + hash(eating), so swapped pairs such as (16, 8) and (8, 16)
        // usually hash differently.
        return (Double.hashCode(this.fasting) * 31) + Double.hashCode(this.eating);
    }

    public final String toString() {
        return "PlanHours(fasting=" + this.fasting + ", eating=" + this.eating + ')';
    }
}
