/*
 * Holds one food-log line ready for display: food name, serving size, value and unit. Each of the
 * four must be non-null at construction. Equality, hashing and text form all use the same four
 * fields, in the manner of a Kotlin data class.
 */
package app.calory.daily;

import kotlin.jvm.internal.Intrinsics;

import strings.LocalizedStrings;

public final class CaloryLogDisplayModel {
    public final String foodName;
    public final String servingSize;
    public final String unit;
    public final String value;

    /**
     * The parameters take value before unit, which is the reverse of the field order above, so
     * positional callers must pass (foodName, servingSize, value, unit).
     */
    public CaloryLogDisplayModel(String foodName, String servingSize, String value, String unit) {
        Intrinsics.checkNotNullParameter(foodName, "foodName");
        Intrinsics.checkNotNullParameter(servingSize, "servingSize");
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(unit, "unit");
        this.foodName = foodName;
        this.servingSize = servingSize;
        this.value = value;
        this.unit = unit;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CaloryLogDisplayModel)) {
            return false;
        }
        CaloryLogDisplayModel caloryLogDisplayModel = (CaloryLogDisplayModel) obj;
        // Two models are equal only when all four strings match pairwise; the first mismatch
        // returns false.
        if (!Intrinsics.areEqual(this.foodName, caloryLogDisplayModel.foodName) || !Intrinsics.areEqual(this.servingSize, caloryLogDisplayModel.servingSize) || !Intrinsics.areEqual(this.value, caloryLogDisplayModel.value) || !Intrinsics.areEqual(this.unit, caloryLogDisplayModel.unit)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Starts from foodName's hash times 31, folds in servingSize and then value through
        // LocalizedStrings.combineHash, and adds unit's hash last, so every field compared in
        // equals feeds the hash.
        return this.unit.hashCode() + LocalizedStrings.combineHash(this.value, LocalizedStrings.combineHash(this.servingSize, this.foodName.hashCode() * 31, 31), 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CaloryLogDisplayModel(foodName=");
        sb.append(this.foodName);
        sb.append(", servingSize=");
        sb.append(this.servingSize);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(", unit=");
        return com.google.android.gms.internal.ads.a_2.h(sb, this.unit, ")");
    }
}
