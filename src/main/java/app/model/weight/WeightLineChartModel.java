/*
 * Chart point pairing a weight with its date, held in final fields and compared by value over
 * both.
 */
package app.model.weight;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class WeightLineChartModel {
    public final double weight;

    /**
     * May be null: WeightChartLoadCoroutine creates a dateless placeholder point when it has no
     * points to label.
     */
    public final Date date;

    public WeightLineChartModel(double weight, Date date) {
        this.weight = weight;

        this.date = date;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof WeightLineChartModel)) {
            return false;
        } else {
            WeightLineChartModel other = (WeightLineChartModel)o;
            // Double.compare makes NaN weights equal and separates 0.0 from -0.0, which matches
            // Double.hashCode.
            if (Double.compare(weight, other.weight) != 0) {
                return false;
            } else {
                return Intrinsics.areEqual(date, other.date);
            }
        }
    }

    @Override
    public int hashCode() {
        int result = Double.hashCode(weight) * 31;
        Date currentDate = date;
        // A null date contributes 0 to the hash.
        return result + (currentDate == null ? 0 : currentDate.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("WeightLineChartModel(weight=");
        builder.append(weight).append(", date=").append(date).append(")");
        return builder.toString();
    }
}
