/*
 * Builds the chart of the last 14 days of weight and publishes it to the view model's graphState.
 * The coroutine body works out the fourteen date strings ending today. It loads the stored chart
 * entries for that range and the baseline weight at its start, then lays down one point per day.
 * Days with no entry take the last known weight, and values are converted to the display unit. The
 * result also carries the summary triple, day-of-month labels and a gained-or-lost caption before
 * the flow is set. It reads the shared view model's appData and writes only graphState.
 */
package app.model.weight;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import com.ralvotia.calory.R;
import com.ralvotia.calory.model.history.graphmodel.LineChartModel;
import com.ralvotia.calory.utils.CaloryApplication;
import kotlin.Unit;
import kotlin.Triple;
import app.data.Constants;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.background.task.ProgressReport;
import app.calory.util.AppStore;
import app.billing.DefaultValues;
import app.billing.DateHelper;
import app.http.method.StringFormatter;
import app.calory.util.CaloryUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class ChartDataJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProgressViewModel viewModel;

    public ChartDataJob(ProgressViewModel viewModel, Continuation sVar) {
        super(2, sVar);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation sVar) {
        return new ChartDataJob(this.viewModel, sVar);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChartDataJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons aVar = CoroutineSingletons.COROUTINE_SUSPENDED;
        androidx.camera.extensions.internal.sessionprocessor.d_2.Q(obj);
        ProgressViewModel cVar = this.viewModel;
        CaloryApplication caloryApp = cVar.appData;
        Intrinsics.checkNotNullParameter(caloryApp, "appData");

        // Calendar setup
        Calendar calendar = Calendar.getInstance();
        // The calendar starts 14 days back and moves forward one day before each format, so the
        // dates run from today minus 13 through today. With today on the 20th, the list runs from
        // the 7th to the 20th.
        calendar.add(Calendar.DATE, -14);

        ArrayList<String> dateList = new ArrayList<>();
        for (int i10 = 0; i10 < 14; i10++) {
            calendar.add(Calendar.DATE, 1);
            CaloryUtils dateHelper = DateHelper.dateHelper;
            dateList.add((String) CaloryUtils.formatDate("yyyy-MM-dd", calendar.getTime()));
        }

        // The loop above adds exactly 14 entries, so first and last never see an empty list; they
        // bound the range loaded below.
        String firstDate = (String) CollectionsKt.first(dateList);
        String lastDate = (String) CollectionsKt.last(dateList);

        // Load data
        AppStore caloryUtils = Constants.defaultSpacing;
        ArrayList<LineChartModel> chartData = AppStore.getWeightChartData(caloryApp, firstDate, lastDate, false);
        // The latest weight the store reports for the range's first date is the baseline for both
        // the change figure and the gap filling below.
        double prevWeight = AppStore.getLatestWeight(caloryApp, firstDate, false);
        // The change over the range is the last loaded entry minus the baseline, in the stored
        // unit, and zero when nothing was loaded. For example, a last entry of 72 and a baseline
        // of 70 give 2.
        double diffWeight = chartData.size() >= 1
                ? ((LineChartModel) CollectionsKt.last(chartData)).getWeight() - prevWeight
                : 0.0;

        // Create WeightLineChartModel list with weights or 0
        ArrayList<WeightLineChartModel> weightList = new ArrayList<>();
        for (String dateStr : dateList) {
            double weight = 0.0;
            // The first entry whose date string equals the day wins. A day with no matching entry
            // keeps weight 0, which the filling step treats as missing.
            for (LineChartModel item : chartData) {
                if (Intrinsics.areEqual(dateStr, item.getDtString())) {
                    weight = item.getWeight();
                    break;
                }
            }
            CaloryUtils dateHelper = DateHelper.dateHelper;
            Date date = CaloryUtils.parseDate(dateStr, "yyyy-MM-dd");
            weightList.add(new WeightLineChartModel(weight, date));
        }

        // Fill missing weight values
        double lastWeight = prevWeight;
        ArrayList<WeightLineChartModel> filledList = new ArrayList<>();

        int index = 0;
        for (WeightLineChartModel item : weightList) {
            // This guards the running index against int overflow.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // A day with no positive weight takes the last known one, seeded with the baseline.
            // Raw weights 0, 70, 0 with a baseline of 68 become 68, 70, 70 before conversion.
            double currentWeight = item.weight > 0.0 ? item.weight : lastWeight;
            int defaultValue = DefaultValues.defaultValue;
            double convertedWeight = AppStore.convertWeightUnit(currentWeight, caloryApp);
            filledList.add(new WeightLineChartModel(convertedWeight, item.date));
            // The carried weight stays in the stored unit, so each point is converted exactly
            // once.
            lastWeight = item.weight > 0.0 ? item.weight : lastWeight;
            index++;
        }

        int defaultValue = DefaultValues.defaultValue;
        // The change is converted like the points, and its sign picks the caption below.
        double convertedDiff = Double.valueOf(AppStore.convertWeightUnit(diffWeight, caloryApp)).doubleValue();

        // Get progress summary
        CaloryApplication appData = cVar.appData;
        // The summary is computed on the converted points. Its three parts are read in order as
        // max, min and target, and the model receives min before max.
        Triple summary = ProgressReport.progressSummary(filledList, appData);
        double maxWeight = ((Number) summary.getFirst()).doubleValue();
        double minWeight = ((Number) summary.getSecond()).doubleValue();
        double targetWeight = ((Number) summary.getThird()).doubleValue();

        // Build weight change message
        Intrinsics.checkNotNullParameter(appData, "appData");
        String weightUnit = AppStore.getWeightUnit(appData);
        // A missing unit becomes an empty string, and Locale.ROOT keeps the upper-casing
        // independent of the device language.
        String upperCaseUnit = (weightUnit == null ? "" : weightUnit).toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCaseUnit, "toUpperCase(...)");

        String msg;
        // Only a positive change reads as gained; a zero change or a loss both get the lost
        // caption.
        if (convertedDiff > 0.0) {
            CaloryUtils utils = DateHelper.dateHelper;
            msg = StringFormatter.concat(upperCaseUnit, " ", CaloryUtils.getResourceString(R.string.str_gained));
        } else {
            CaloryUtils utils = DateHelper.dateHelper;
            msg = StringFormatter.concat(upperCaseUnit, " ", CaloryUtils.getResourceString(R.string.str_lost));
        }

        ArrayList days = new ArrayList<>();
        for (WeightLineChartModel item : filledList) {
            CaloryUtils dateHelper = DateHelper.dateHelper;
            // Each point gets one two-digit day-of-month label, in the same order as filledList.
            days.add(CaloryUtils.formatDate("dd", item.date));
        }

        int defaultValue2 = DefaultValues.defaultValue;
        double convertedFinal = convertedDiff;

        // Push to flow
        WeightTrackingGraphModel graphData = new WeightTrackingGraphModel(
                filledList,
                minWeight,
                maxWeight,
                days,
                targetWeight,
                convertedFinal,
                msg
        );

        // graphState is the same flow object exposed as recentGraph, so collectors of either name
        // see this model.
        cVar.graphState.setValue(graphData);

        return Unit.INSTANCE;
    }
}
