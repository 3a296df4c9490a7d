package app.tasks;

import api.error.ErrorPayload;

import com.ralvotia.calory.model.databasemodel.NutritionProcessValue;
import com.ralvotia.calory.model.fasting.FastingLogDataModel;
import com.ralvotia.calory.model.foodmodel.ScanLabelModel;
import com.ralvotia.calory.model.history.graphmodel.LastGoalLog;
import com.ralvotia.calory.model.history.graphmodel.LineChartModel;
import com.ralvotia.calory.model.weightLog.WeightLog;

import java.util.Comparator;

/**
 * The sort orders of the app's lists, one per kind: 7 error reports newest first; 8 and 9 scanned
 * label values largest first; 10 fasting logs latest start first; 12 goal logs oldest first and
 * 13 newest first; 14 and 16 chart weights by date, 15 newest date first; 17 and 18 nutrition
 * values by share of the daily value, largest first; 19 weight logs by date.
 */
public final class NutritionComparator implements Comparator<Object> {
    public final int kind;

    public NutritionComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 7:
                return ((ErrorPayload) b).timestamp.compareTo(((ErrorPayload) a).timestamp);
            case 8:
            case 9:
                return Double.compare(((ScanLabelModel) b).getValue(), ((ScanLabelModel) a).getValue());
            case 10:
                return ((FastingLogDataModel) b).getStartTime().compareTo(((FastingLogDataModel) a).getStartTime());
            case 12:
                return ((LastGoalLog) a).getTimestamp().compareTo(((LastGoalLog) b).getTimestamp());
            case 13:
                return ((LastGoalLog) b).getTimestamp().compareTo(((LastGoalLog) a).getTimestamp());
            case 15:
                return ((LineChartModel) b).getDtString().compareTo(((LineChartModel) a).getDtString());
            case 17:
            case 18:
                return Double.compare(((NutritionProcessValue) b).getProgress(), ((NutritionProcessValue) a).getProgress());
            case 19:
                return ((WeightLog) a).getDtString().compareTo(((WeightLog) b).getDtString());
            default:
                return ((LineChartModel) a).getDtString().compareTo(((LineChartModel) b).getDtString());
        }
    }
}
