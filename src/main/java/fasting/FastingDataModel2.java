/*
 * Immutable value that holds a body status together with sweep angles, durations and progress
 * fractions. The two sweep-angle fields, duration, fillTotalDuration and the progress fields are
 * plain numbers with no range checks. equals compares the status by reference and every number
 * through Float.compare or Double.compare. hashCode folds all seven fields in declaration order
 * with multiplier 31.
 */
package fasting;

import app.analytics2.BodyStatusEvent;

import app.http.method.StringFormatter;

import uh.q_2;

public final class FastingDataModel2 {
    public final BodyStatusEvent bodyStatus;
    public final float emptySweepAngle;
    public final double duration;
    public final double fillTotalDuration;
    public final double fillSweepAngle;
    public final float fillProgress;
    public final float bgProgress;

    public FastingDataModel2(BodyStatusEvent bodyStatusEvent, float emptySweepAngle, double duration, double fillTotalDuration, double fillSweepAngle, float fillProgress, float bgProgress) {
        q_2.l(bodyStatusEvent, "bodyStatusEnum");
        this.bodyStatus = bodyStatusEvent;
        this.emptySweepAngle = emptySweepAngle;
        this.duration = duration;
        this.fillTotalDuration = fillTotalDuration;
        this.fillSweepAngle = fillSweepAngle;
        this.fillProgress = fillProgress;
        this.bgProgress = bgProgress;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FastingDataModel2)) {
            return false;
        }
        FastingDataModel2 fastingDataModel2 = (FastingDataModel2) obj;
        if (this.bodyStatus != fastingDataModel2.bodyStatus) {
            return false;
        }
        // Float.compare and Double.compare make NaN equal to itself and 0.0 differ from -0.0, so
        // two models holding NaN progress still compare equal.
        if (Float.compare(this.emptySweepAngle, fastingDataModel2.emptySweepAngle) != 0 || Double.compare(this.duration, fastingDataModel2.duration) != 0 || Double.compare(this.fillTotalDuration, fastingDataModel2.fillTotalDuration) != 0 || Double.compare(this.fillSweepAngle, fastingDataModel2.fillSweepAngle) != 0 || Float.compare(this.fillProgress, fastingDataModel2.fillProgress) != 0 || Float.compare(this.bgProgress, fastingDataModel2.bgProgress) != 0) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starts from the status hash times 31 and folds in each number in declaration order,
        // adding bgProgress's hash last.
        return Float.hashCode(this.bgProgress) + StringFormatter.hashFloat(this.fillProgress, (Double.hashCode(this.fillSweepAngle) + ((Double.hashCode(this.fillTotalDuration) + ((Double.hashCode(this.duration) + StringFormatter.hashFloat(this.emptySweepAngle, this.bodyStatus.hashCode() * 31, 31)) * 31)) * 31)) * 31, 31);
    }

    public final String toString() {
        // The text labels the status as bodyStatusEnum and the class as FastingDataModel, and
        // spells the angle labels as in this string rather than as the field names.
        return "FastingDataModel(bodyStatusEnum=" + this.bodyStatus + ", emptySweepAngel=" + this.emptySweepAngle + ", duration=" + this.duration + ", fillTotalDuration=" + this.fillTotalDuration + ", fillSweepAngel=" + this.fillSweepAngle + ", fillProgress=" + this.fillProgress + ", bgProgress=" + this.bgProgress + ")";
    }
}
