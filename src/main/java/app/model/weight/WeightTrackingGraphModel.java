/*
 * Holder, with final fields, for the weight chart: its points, y-range, x-axis labels, goal line,
 * weight change and change label. WeightChartLoadCoroutine fills it through the full constructor.
 * The short constructor takes only points and labels, sets every number to zero and uses an empty
 * label. Three alias fields repeat the change, its label and the x-axis list, and are left out of
 * equals, hashCode and toString.
 */
package app.model.weight;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WeightTrackingGraphModel {
    public final List dataList;
    public final double minValue;
    public final double maxValue;

    public final List xAxisList;
    public final double weightGoalValue;
    public final double weightDifferent;

    public final String weightAvgLabel;

    /** The weight screen's names: the change shown as its summary figure, its label and the x-axis labels. */
    public final double average;
    public final String averageLabel;
    public final List labels;

    public WeightTrackingGraphModel(ArrayList dataList, ArrayList xAxisList) {
        // Because the numbers are 0.0 and the label is empty, two models built this way are equal
        // only when their points and labels also match.
        this(dataList, 0.0, 0.0, xAxisList, 0.0, 0.0, "");
    }

    public WeightTrackingGraphModel(List dataList, double minValue, double maxValue, List xAxisList, double weightGoalValue, double weightDifferent, String weightAvgLabel) {
        // Only weightAvgLabel is null-checked; both lists are stored as given, not copied.
        Intrinsics.checkNotNullParameter(weightAvgLabel, "weightAvgLabel");

        this.dataList = dataList;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.xAxisList = xAxisList;
        this.weightGoalValue = weightGoalValue;
        this.weightDifferent = weightDifferent;
        this.weightAvgLabel = weightAvgLabel;
        this.average = weightDifferent;
        this.averageLabel = weightAvgLabel;
        this.labels = xAxisList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof WeightTrackingGraphModel)) {
            return false;
        } else {
            WeightTrackingGraphModel other = (WeightTrackingGraphModel)o;
            List otherDataList = other.dataList;
            // areEqual accepts null lists and otherwise compares the lists element by element
            // through their equals.
            if (!Intrinsics.areEqual(dataList, otherDataList)) {
                return false;
            } else if (Double.compare(minValue, other.minValue) != 0) {
                return false;
            } else if (Double.compare(maxValue, other.maxValue) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(xAxisList, other.xAxisList)) {
                return false;
            } else if (Double.compare(weightGoalValue, other.weightGoalValue) != 0) {
                return false;
            } else if (Double.compare(weightDifferent, other.weightDifferent) != 0) {
                return false;
            } else {
                return Intrinsics.areEqual(weightAvgLabel, other.weightAvgLabel);
            }
        }
    }

    @Override
    public int hashCode() {
        // Both lists are dereferenced here, so hashCode needs them non-null even though equals
        // tolerates null.
        int result = dataList.hashCode();
        // Fields fold in with multiplier 31 in the same order that equals checks them.
        result = (result * 31 + Double.hashCode(minValue)) * 31 + Double.hashCode(maxValue);
        result = (result * 31 + xAxisList.hashCode()) * 31 + Double.hashCode(weightGoalValue);
        result = (result * 31 + Double.hashCode(weightDifferent)) * 31;
        return result + weightAvgLabel.hashCode();
    }

    @Override
    public String toString() {
        return com.google.android.gms.internal.ads.a_2.h(new StringBuilder("WeightTrackingGraphModel(dataList=")
                .append(dataList).append(", minValue=").append(minValue).append(", maxValue=").append(maxValue)
                .append(", xAxisList=").append(xAxisList).append(", weightGoalValue=").append(weightGoalValue)
                .append(", weightDifferent=").append(weightDifferent).append(", weightAvgLabel="), weightAvgLabel, ")");
    }
}
