/*
 * Immutable pair of a BodyStatusEvent and a duration in double form, with value-based equals and
 * hashCode over both fields.
 */
package fasting;

import app.analytics2.BodyStatusEvent;

public final class CalculatedBodyStatus2 {
    public final BodyStatusEvent bodyStatusEnum;
    public final double duration;

    public CalculatedBodyStatus2(BodyStatusEvent bodyStatusEnum, double duration) {
        this.bodyStatusEnum = bodyStatusEnum;
        this.duration = duration;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CalculatedBodyStatus2)) {
            return false;
        }
        CalculatedBodyStatus2 calculatedBodyStatus2 = (CalculatedBodyStatus2) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike the ==
        // operator.
        return this.bodyStatusEnum == calculatedBodyStatus2.bodyStatusEnum && Double.compare(this.duration, calculatedBodyStatus2.duration) == 0;
    }

    public final int hashCode() {
        // The status's hash times 31, plus the duration's hash.
        return Double.hashCode(this.duration) + (this.bodyStatusEnum.hashCode() * 31);
    }

    public final String toString() {
        return "CalculatedBodyStatus(bodyStatusEnum=" + this.bodyStatusEnum + ", duration=" + this.duration + ")";
    }
}
