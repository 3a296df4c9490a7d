/*
 * Immutable hours, minutes and seconds triple for the fasting timer, compared by value;
 * FastingViewModel3 starts its timer at 0, 0, 0.
 */
package fasting;

import app.http.method.StringFormatter;

import app.http.method.StringFormatter;

public final class TimerDataModel2 {
    public final long hours;
    public final long minutes;
    public final long seconds;

    public TimerDataModel2(long j, long j2, long j3) {
        this.hours = j;
        this.minutes = j2;
        this.seconds = j3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimerDataModel2)) {
            return false;
        }
        TimerDataModel2 timerDataModel2 = (TimerDataModel2) obj;
        // Two timers are equal only when all three fields match. No normalising is done, so 0 h 60
        // min and 1 h 0 min are not equal.
        return this.hours == timerDataModel2.hours &&
                this.minutes == timerDataModel2.minutes &&
                this.seconds == timerDataModel2.seconds;
    }

    @Override
    public final int hashCode() {
        // The hash folds in all three fields that equals compares, so equal timers hash alike.
        return Long.hashCode(this.seconds) + StringFormatter.mixHash(this.minutes, Long.hashCode(this.hours) * 31, 31);
    }

    @Override
    public final String toString() {
        // The fields are labelled hours, min and sec in the output.
        StringBuilder sb = new StringBuilder("TimerDataModel(hours=");
        sb.append(this.hours);
        sb.append(", min=");
        sb.append(this.minutes);
        sb.append(", sec=");
        return StringFormatter.appendAndClose(sb, this.seconds, ")");
    }
}
