/*
 * Builds the weight chart state for ProgressViewModel from its weight logs. invokeSuspend reads
 * the logs once and derives a start weight, then the weight change and its gained or lost label.
 * It samples about ten dates across the logged span and takes the newest log at or before each
 * date as a point. Finally it gets the scale values from ProgressReport, formats the x-axis labels
 * and stores one WeightTrackingGraphModel in vm.chartState; the body never suspends.
 */
package app.model.weight;

import app.billing.AppConstants;
import app.billing.DateHelper;
import app.billing.DefaultValues;

import app.background.task.ProgressReport;

import app.calory.util.AppStore;
import app.calory.util.CaloryUtils;

import com.ralvotia.calory.R;
import com.ralvotia.calory.model.weightLog.WeightLog;
import com.ralvotia.calory.utils.CaloryApplication;

import app.dialog.DialogTypeResolver;

import kotlin.collections.ArraysKt;

import app.http.method.StringFormatter;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import unnamed.PaceOptions;

import kotlin.jvm.internal.Intrinsics;

public final class WeightChartLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProgressViewModel host;

    public WeightChartLoadCoroutine(ProgressViewModel host, Continuation continuation) {
        super(2, continuation);
        this.host = host;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new WeightChartLoadCoroutine(host, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke builds a fresh instance and runs the body straight through, returning Unit rather
        // than the body's result.
        WeightChartLoadCoroutine coroutine = (WeightChartLoadCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ProgressViewModel vm = this.host;

        androidx.camera.extensions.internal.sessionprocessor.d_2.Q(result);

        // The code treats this list as oldest-first: the first entry marks the start, the last
        // entry gives the current weight, and the per-date search below walks it from the end.
        ArrayList logs = ProgressViewModel.loadUnsyncedLogs(vm);

        CaloryUtils formatter = AppConstants.formatter;
        CaloryApplication appData = vm.appData;
        // With no logs the stored weight is the start weight. A null string fails checkNotNull,
        // and a value parseDouble cannot read throws NumberFormatException, so either one ends the
        // load.
        String weightStr = AppStore.getWeight2(appData);
        Intrinsics.checkNotNull(weightStr);
        String formattedWeight = CaloryUtils.formatWeightOrDefault(weightStr, true);
        double baseStartWeight = Double.parseDouble(formattedWeight);

        // With logs, the start weight becomes the last log that shares the first log's date
        // string. Example: the first day holds 80.0 then 79.5 and a later day holds 79.0, so the
        // base is 79.5.
        if (!logs.isEmpty()) {
            WeightLog firstLog = (WeightLog) CollectionsKt.first(logs);
            String firstDate = firstLog.getDtString();

            ArrayList sameDateLogs = new ArrayList<>();

            for (Object item : logs) {
                WeightLog log = (WeightLog) item;
                if (Intrinsics.areEqual(log.getDtString(), firstDate)) {
                    sameDateLogs.add(item);
                }
            }

            WeightLog lastLog = (WeightLog) CollectionsKt.last(sameDateLogs);
            baseStartWeight = lastLog.getWeight();
        }

        Intrinsics.checkNotNullParameter(appData, "appData");

        String unit = AppStore.getWeightUnit(appData);
        // A missing unit becomes empty so the label still builds; upper-casing with Locale.ROOT
        // keeps the result independent of the device language.
        if (unit == null) {
            unit = "";
        }

        unit = unit.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(unit, "toUpperCase(...)");

        String goal = AppStore.getWeightGoal(appData);
        Pair weightResult;

        if (!logs.isEmpty()) {
            WeightLog lastLog = (WeightLog) CollectionsKt.last(logs);
            double diffWeight = lastLog.getWeight() - baseStartWeight;
            String statusText;

            // Only a positive change counts as gained; zero or a drop picks the lost text.
            // Example: base 79.5 and last log 79.0 give -0.5, which is labelled lost.
            if (diffWeight > 0.0) {
                CaloryUtils labelFormatter = AppConstants.formatter;
                statusText = StringFormatter.concat(unit, " ",
                        CaloryUtils.getResourceString(R.string.str_gained));
            } else {
                CaloryUtils labelFormatter = AppConstants.formatter;
                statusText = StringFormatter.concat(unit, " ",
                        CaloryUtils.getResourceString(R.string.str_lost));
            }

            weightResult = new Pair(diffWeight, statusText);

        } else {
            // Without logs the change is 0.0 and the label follows the stored goal: exactly "Gain"
            // picks the gained text, and any other value or null picks the lost text.
            DialogTypeResolver resolver = PaceOptions.resolver;
            String statusText;

            if (Intrinsics.areEqual(goal, "Gain")) {
                CaloryUtils labelFormatter = AppConstants.formatter;
                statusText = StringFormatter.concat(unit, " ",
                        CaloryUtils.getResourceString(R.string.str_gained));
            } else {
                CaloryUtils labelFormatter = AppConstants.formatter;
                statusText = StringFormatter.concat(unit, " ",
                        CaloryUtils.getResourceString(R.string.str_lost));
            }

            weightResult = new Pair(0.0, statusText);
        }

        double weightDifferent = ((Number) weightResult.getFirst()).doubleValue();
        String weightAvgLabel = (String) weightResult.getSecond();

        Intrinsics.checkNotNullParameter(appData, "appData");

        ArrayList chartList = new ArrayList<>();
        ArrayList dateList = new ArrayList<>();

        if (!logs.isEmpty()) {
            CaloryUtils dateHelper = DateHelper.dateHelper;

            WeightLog firstLog = (WeightLog) CollectionsKt.first(logs);
            Date startDate = CaloryUtils.parseDate(firstLog.getTimestamp(),
                    "EEE MMM dd HH:mm:ss zzzz yyyy");
            Date endDate = CaloryUtils.parseDate(((WeightLog) CollectionsKt.last(logs)).getTimestamp(),
                    "EEE MMM dd HH:mm:ss zzzz yyyy");

            // The span counts whole days including both ends, and the step is a tenth of it
            // rounded up. Example: logs 25 days apart give totalDays 26 and interval ceil(2.6) =
            // 3, so start, start+3, start+6 and so on are taken while they stay before the last
            // log's time.
            long diffMs = Math.abs(endDate.getTime() - startDate.getTime());
            long totalDays = TimeUnit.MILLISECONDS.toDays(diffMs) + 1;
            int interval = (int) Math.ceil((float) totalDays / 10);
            ArrayList dateRangeList = new ArrayList<>();
            Date current = startDate;

            while (current.compareTo(endDate) < 0) {
                dateRangeList.add(current);
                CaloryUtils calcHelper = DateHelper.dateHelper;
                Calendar cal = Calendar.getInstance();
                cal.setTime(current);
                cal.add(6, interval); // add days
                current = cal.getTime();
                Intrinsics.checkNotNullExpressionValue(current, "getTime(...)");

                if (current.compareTo(endDate) >= 0) {
                    break;
                }
            }

            // When the first and last timestamps are equal the loop never runs, so this adds the
            // start as the only sampled date.
            if (!dateRangeList.contains(startDate)) {
                dateRangeList.add(startDate);
            }

            // Today's day start is appended last, so the final point reflects the newest log on or
            // before today even when no step reached it.
            Date todayStart = CaloryUtils.getDayStart(new Date());

            if (!dateRangeList.contains(todayStart)) {
                dateRangeList.add(todayStart);
            }

            dateList = dateRangeList;

        } else {
            // With no logs only the current time is sampled; no log can match it, so chartList
            // stays empty.
            dateList.add(new Date());
        }

        Iterator itr = dateList.iterator();
        Double lastWeight = null;

        while (itr.hasNext()) {
            Date day = (Date) itr.next();
            // Walking from the end finds the newest log whose day start is on or before the
            // sampled date. A date earlier than every log finds none and adds no point.
            ListIterator listIter = logs.listIterator(logs.size());

            // latest log recorded on or before this day
            Object last = null;
            while (listIter.hasPrevious()) {
                WeightLog log = (WeightLog) listIter.previous();
                CaloryUtils dateHelper = DateHelper.dateHelper;

                Date parsedDate = CaloryUtils.parseDate(log.getTimestamp(),
                        "EEE MMM dd HH:mm:ss zzzz yyyy");
                Date dayStart = CaloryUtils.getDayStart(parsedDate);

                if (dayStart.compareTo(day) <= 0) {
                    last = log;
                    break;
                }
            }

            WeightLog logData = (WeightLog) last;

            if (logData != null) {
                double currentWeight = logData.getWeight();

                // A point is skipped when its raw weight equals the previous plotted one, so a run
                // of unchanged dates collapses. Example: dates resolving to 80, 80 and 79 give
                // points only at the first and third date.
                if (lastWeight != null && lastWeight.doubleValue() == currentWeight) {
                    continue;
                }

                int textDefault = DefaultValues.defaultValue;
                double convertedWeight = AppStore.convertWeightUnit(logData.getWeight(), appData);

                WeightLineChartModel model = new WeightLineChartModel(convertedWeight, day);
                chartList.add(model);

                // lastWeight keeps the raw weight, not the converted one, so the duplicate check
                // compares like with like.
                lastWeight = logData.getWeight();
            }
        }

        Triple progress = ProgressReport.progressSummary(chartList, appData);
        double maxValue = ((Number)progress.getFirst()).doubleValue();
        double minValue = ((Number)progress.getSecond()).doubleValue();
        double weightGoalValue = ((Number)progress.getThird()).doubleValue();
        List labels;
        // Three or more points get first, middle and last labels, with the middle at lastIndex /
        // 2; five points label indices 0, 2 and 4. Two points label both ends.
        if (chartList.size() >= 3) {
            WeightLineChartModel first = (WeightLineChartModel)CollectionsKt.first(chartList);
            WeightLineChartModel last = (WeightLineChartModel)CollectionsKt.last(chartList);
            WeightLineChartModel middle = (WeightLineChartModel)chartList.get(CollectionsKt.getLastIndex(chartList) / 2);
            String[] labelArray = new String[]{ProgressReport.formatDate(first.date), ProgressReport.formatDate(middle.date), ProgressReport.formatDate(last.date)};
            labels = ArraysKt.toList(labelArray);
        } else if (chartList.size() >= 2) {
            WeightLineChartModel first = (WeightLineChartModel)CollectionsKt.first(chartList);
            WeightLineChartModel last = (WeightLineChartModel)CollectionsKt.last(chartList);
            String[] labelArray = new String[]{ProgressReport.formatDate(first.date), ProgressReport.formatDate(last.date)};
            labels = ArraysKt.toList(labelArray);
        } else {
            // A single point is labelled alone; with no points a placeholder with a null date is
            // formatted, so the axis still gets one label.
            WeightLineChartModel sample = chartList.isEmpty() ? new WeightLineChartModel(0.0, (Date)null) : (WeightLineChartModel)CollectionsKt.last(chartList);
            labels = CollectionsKt.listOf(ProgressReport.formatDate(sample.date));
        }

        int defaultValue = DefaultValues.defaultValue;
        // The change goes through the same unit conversion as the points, and the model is built
        // in full before it is stored in vm.chartState.
        double convertedDifference = AppStore.convertWeightUnit(weightDifferent, appData);
        WeightTrackingGraphModel graphModel = new WeightTrackingGraphModel(chartList, minValue, maxValue, labels, weightGoalValue, convertedDifference, weightAvgLabel);
        vm.chartState.setValue(graphModel);
        return Unit.INSTANCE;
    }
}
