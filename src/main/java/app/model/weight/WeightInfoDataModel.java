/*
 * Immutable value holder for the weight summary: current and remaining weight, gain direction,
 * unit, message and record count, compared by value. The constructor also copies the unit, count
 * and message into three alias fields. Equality, hashing and toString use only the six constructor
 * values, so the alias fields never affect a comparison.
 */
package app.model.weight;

import app.http.method.StringFormatter;

import app.http.method.StringFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class WeightInfoDataModel {
    public final double currentWeight;

    public final Double remainingWeight;
    public final boolean isToGain;

    public final String weightUnit;

    public final String randomMessage;
    public final int totalRecords;

    /** The weight screen's names: the unit, the number of logs and the message on its summary card. */
    public final String unit;
    public final int loggedCount;
    public final String summary;

    /**
     * weightUnit and randomMessage must be non-null or the constructor throws; remainingWeight may
     * be null.
     */
    public WeightInfoDataModel(double currentWeight, Double remainingWeight, boolean isToGain, String weightUnit, String randomMessage, int totalRecords) {
        Intrinsics.checkNotNullParameter(weightUnit, "weightUnit");
        Intrinsics.checkNotNullParameter(randomMessage, "randomMessage");

        this.currentWeight = currentWeight;
        this.remainingWeight = remainingWeight;
        this.isToGain = isToGain;
        this.weightUnit = weightUnit;
        this.randomMessage = randomMessage;
        this.totalRecords = totalRecords;
        this.unit = weightUnit;
        this.loggedCount = totalRecords;
        this.summary = randomMessage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof WeightInfoDataModel)) {
            return false;
        } else {
            WeightInfoDataModel other = (WeightInfoDataModel)o;
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
            // which keeps equals consistent with Double.hashCode.
            if (Double.compare(currentWeight, other.currentWeight) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(remainingWeight, other.remainingWeight)) {
                return false;
            } else if (isToGain != other.isToGain) {
                return false;
            } else if (!Intrinsics.areEqual(weightUnit, other.weightUnit)) {
                return false;
            } else if (!Intrinsics.areEqual(randomMessage, other.randomMessage)) {
                return false;
            } else {
                return totalRecords == other.totalRecords;
            }
        }
    }

    @Override
    public int hashCode() {
        // Fields are folded in the same order that equals checks them, so equal objects give equal
        // hashes.
        int result = Double.hashCode(currentWeight);
        Double remaining = remainingWeight;
        // A null remainingWeight hashes as 0, which matches the null-tolerant areEqual check in
        // equals.
        result = (result * 31 + (remaining == null ? 0 : remaining.hashCode())) * 31;
        result = StringFormatter.combineHash(isToGain, result, 31);
        result = StringFormatter.combineHash(weightUnit, result, 31);
        result = StringFormatter.combineHash(randomMessage, result, 31);
        return result + Integer.hashCode(totalRecords);
    }

    @Override
    public String toString() {
        // Prints the six constructor fields in declaration order and leaves out the alias fields.
        StringBuilder builder = new StringBuilder("WeightInfoDataModel(currentWeight=");
        builder.append(currentWeight).append(", remainingWeight=").append(remainingWeight).append(", isToGain=").append(isToGain).append(", weightUnit=").append(weightUnit).append(", randomMessage=");
        builder.append(randomMessage).append(", totalRecords=").append(totalRecords).append(")");
        return builder.toString();
    }
}
