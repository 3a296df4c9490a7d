/*
 * Supplies text and chart bounds for weight progress. formatDate renders a date as "MMM dd, yy",
 * or an empty string for null. motivationalMessages returns a fixed list of eleven encouragement
 * lines. progressSummary derives the chart range from the logged weights, the weight goal and the
 * target weight.
 */
package app.background.task;

import kotlin.collections.CollectionsKt;
import app.billing.AppConstants;
import app.billing.DateHelper;
import app.billing.DefaultValues;
import app.calory.util.AppStore;
import app.calory.util.CaloryUtils;
import app.model.weight.WeightLineChartModel;
import kotlin.Triple;
import app.dialog.DialogTypeResolver;
import kotlin.jvm.internal.Intrinsics;

import com.ralvotia.calory.utils.CaloryApplication;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import unnamed.PaceOptions;

public abstract class ProgressReport {
    public static final FastingReminder fastingReminder = new FastingReminder();

    public static final String formatDate(Date date) {
        if (date != null) {
            CaloryUtils caloryUtils = DateHelper.dateHelper;
            return CaloryUtils.formatDate("MMM dd, yy", date);
        }
        return "";
    }

    public static final List motivationalMessages() {
        return CollectionsKt.listOf(new String[]{"You're doing great! Keep up the good work.", "Don't give up! You're stronger than you think.", "Your hard work and dedication will pay off. Keep going!", "Believe in yourself and your ability to reach your weight goal.", "You're stronger than you think. Keep pushing towards your goals.", "Your progress is inspiring. Keep pushing towards your weight goal.", "Remember, progress takes time, but you're making progress every day.", "Keep tracking your progress, no matter how small. Every step counts.", "Small changes lead to big results. Keep making those healthy choices!", "Your health is worth the effort. Keep pushing towards your weight goal.", "Remember, you're not alone on this journey. Reach out for support when you need it."});
    }

    // Chart range: (upper bound, lower bound, target weight), both bounds padded by a 5-unit margin
    public static final Triple progressSummary(List list, CaloryApplication appData) {
        double highest;
        Intrinsics.checkNotNullParameter(appData, "appData");
        String weightGoal = AppStore.getWeightGoal(appData);
        int defaultValue = DefaultValues.defaultValue;
        // The 5-unit margin goes through convertWeightUnit like the target, and the list's weights
        // are compared with both directly, so they must already be in that converted unit.
        double margin = AppStore.convertWeightUnit(5.0d, appData);
        Collection collection = (Collection) list;
        double lowerBound = 0.0d;
        if (!collection.isEmpty()) {
            Iterator it = ((Iterable) list).iterator();
            if (it.hasNext()) {
                double weight = ((WeightLineChartModel) it.next()).weight;
                while (it.hasNext()) {
                    weight = Math.max(weight, ((WeightLineChartModel) it.next()).weight);
                }
                highest = weight;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            // An empty list leaves the highest weight and the lower bound at 0, so target 60 with
            // margin 5 gives (65, 0, 60).
            highest = 0.0d;
        }
        if (!collection.isEmpty()) {
            Iterator it2 = ((Iterable) list).iterator();
            if (it2.hasNext()) {
                double lowest = ((WeightLineChartModel) it2.next()).weight;
                while (it2.hasNext()) {
                    lowest = Math.min(lowest, ((WeightLineChartModel) it2.next()).weight);
                }
                lowerBound = lowest - margin;
            } else {
                throw new NoSuchElementException();
            }
        }
        int defaultValue2 = DefaultValues.defaultValue;
        DialogTypeResolver dialogTypeResolver = PaceOptions.defaultResolver;
        double targetWeight;
        // A "Maintain" goal takes the current weight as target, parsed with parseDouble, which
        // throws if the formatted text isn't a number; other goals parse the stored target with
        // parseWeight.
        if (Intrinsics.areEqual(weightGoal, "Maintain")) {
            CaloryUtils caloryUtils = AppConstants.formatter;
            String weight = AppStore.getWeight2(appData);
            Intrinsics.checkNotNull(weight);
            targetWeight = Double.parseDouble(CaloryUtils.formatWeightOrDefault(weight, true));
        } else {
            CaloryUtils caloryUtils2 = AppConstants.formatter;
            String weightTarget = AppStore.getWeightTarget(appData);
            Intrinsics.checkNotNull(weightTarget);
            targetWeight = CaloryUtils.parseWeight(weightTarget);
        }
        double convertedTarget = AppStore.convertWeightUnit(targetWeight, appData);
        // Takes the larger of the highest weight and the target, and the lower bound reaches the
        // target too. For example, weights 68 to 72, target 60 and margin 5 give bounds 77 and 55.
        double upperBound = !(highest > convertedTarget) ? convertedTarget : highest;
        // The result order is upper bound, lower bound, target; the target is returned converted
        // but without the margin.
        return new Triple(upperBound + margin, Math.min(lowerBound, convertedTarget - margin), convertedTarget);
    }
}
