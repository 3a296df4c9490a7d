/*
 * Pairs one day's history row with the list of log entries for that day. Equality, hash and text
 * form cover both fields.
 */
package app.calory.daily;

import com.ralvotia.calory.model.history.HistoryDayRow;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryDayDataModel {
    public final HistoryDayRow historyRow;
    public final ArrayList logList;

    /**
     * Neither argument is null-checked here, but hashCode dereferences both, so both must be
     * non-null before the model is hashed.
     */
    public HistoryDayDataModel(HistoryDayRow historyDayRow, ArrayList arrayList) {
        this.historyRow = historyDayRow;
        this.logList = arrayList;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistoryDayDataModel)) {
            return false;
        }
        HistoryDayDataModel historyDayDataModel = (HistoryDayDataModel) obj;
        if (!Intrinsics.areEqual(this.historyRow, historyDayDataModel.historyRow) || !Intrinsics.areEqual(this.logList, historyDayDataModel.logList)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Computed as historyRow.hashCode() * 31 + logList.hashCode(). A list's hash depends on
        // element order, so the same logs in another order give a different hash and are not
        // equal.
        return this.logList.hashCode() + (this.historyRow.hashCode() * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("HistoryDayDataModel(historyRow=");
        sb.append(this.historyRow);
        sb.append(", logList=");
        sb.append(this.logList);
        sb.append(")");
        return sb.toString();
    }
}
