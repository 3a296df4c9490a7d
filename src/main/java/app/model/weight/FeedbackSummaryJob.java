/*
 * Computes the weight summary card and publishes it to the view model's summaryState. The body
 * takes the latest weight up to today, rounds it to one decimal and stores it in the shared
 * currentWeight. It then reads the goal, the target and the stored weight from AppStore to work
 * out how much is left and in which direction. A motivational line is picked at random from a list
 * chosen by goal and progress. The card also carries the count of non-archived logs, which costs a
 * database query, and shows weights in the display unit through convertWeightUnit.
 */
package app.model.weight;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import com.ralvotia.calory.utils.CaloryApplication;
import kotlin.Unit;
import app.data.Constants;
import app.dialog.DialogTypeResolver;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.background.task.ProgressReport;
import kotlin.random.Random;
import app.calory.util.AppStore;
import app.billing.DefaultValues;
import app.billing.DateHelper;
import unnamed.PaceOptions;
import app.calory.util.CaloryUtils;

import java.util.Collection;

public final class FeedbackSummaryJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProgressViewModel viewModel;

    public FeedbackSummaryJob(ProgressViewModel viewModel, Continuation sVar) {
        super(2, sVar);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation sVar) {
        return new FeedbackSummaryJob(this.viewModel, sVar);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FeedbackSummaryJob summaryJob = (FeedbackSummaryJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        summaryJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons aVar = CoroutineSingletons.COROUTINE_SUSPENDED;
        androidx.camera.extensions.internal.sessionprocessor.d_2.Q(obj);
        CaloryUtils utils = DateHelper.dateHelper;
        AppStore caloryUtils = Constants.defaultSpacing;
        ProgressViewModel cVar = this.viewModel;
        CaloryApplication caloryApplication = cVar.appData;
        CaloryUtils dateHelper = DateHelper.dateHelper;
        // currentWeight is written before anything reads it. Later steps read it back from the
        // view model, so every comparison uses this rounded value in the stored unit.
        double g10 = cVar.currentWeight = CaloryUtils.roundTo(1, AppStore.getLatestWeight(caloryApplication, CaloryUtils.getCurrentDateString(), true));
        int defaultValue = DefaultValues.defaultValue;

        CaloryApplication app = cVar.appData;
        // This is a display-unit copy of the current weight for the card; the comparisons below
        // stay in the stored unit.
        double e10 = AppStore.convertWeightUnit(g10, app);
        Intrinsics.checkNotNullParameter(app, "appData");
        String weightTarget = AppStore.getWeightTarget(app);
        // A missing target throws here, before parsing; the same holds for the stored weight
        // further down.
        Intrinsics.checkNotNull(weightTarget);
        double parseWeight2 = CaloryUtils.parseWeight2(weightTarget);
        String weightGoal = AppStore.getWeightGoal(app);
        Intrinsics.checkNotNullParameter(app, "appData");
        String weightData = AppStore.getWeight2(app);
        Intrinsics.checkNotNull(weightData);
        // After formatWeightOrDefault, the stored weight becomes the reference that the Maintain
        // goal measures against instead of the target.
        double parseDouble = Double.parseDouble(CaloryUtils.formatWeightOrDefault(weightData, true));
        Intrinsics.checkNotNullParameter(app, "appData");
        String weight2 = AppStore.getWeightUnit(app);
        String unitLabel = weight2 == null ? "" : weight2;

        double d10 = cVar.currentWeight;
        DialogTypeResolver resolver = PaceOptions.resolver;
        boolean isGain = Intrinsics.areEqual(weightGoal, "Gain");
        String motivationalMessage = null;
        boolean z10 = false;
        // Distance to the goal, or null when there is nothing left to reach
        Double remaining;
        // Gain counts only while the weight is below target, Lose only while it is above. Maintain
        // measures from the stored weight in either direction, and any other goal gives null. The
        // flag is true when the weight must go up: Gain with current 65 and target 70 gives 5 and
        // true, while Lose with current 80 and target 75 gives 5 and false.
        if (isGain) {
            if (!(d10 < parseWeight2)) {
                remaining = null;
            } else {
                remaining = parseWeight2 - d10;
                z10 = true;
            }
        } else if (Intrinsics.areEqual(weightGoal, "Lose")) {
            if (d10 > parseWeight2) {
                remaining = d10 - parseWeight2;
            } else {
                remaining = null;
            }
        } else if (!Intrinsics.areEqual(weightGoal, "Maintain")) {
            remaining = null;
        } else if (d10 > parseDouble) {
            remaining = d10 - parseDouble;
        } else if (!(d10 < parseDouble)) {
            remaining = null;
        } else {
            remaining = parseDouble - d10;
            z10 = true;
        }

        boolean booleanValue = Boolean.valueOf(z10);
        Double valueOf2;
        // The gap is converted to the display unit only when present; null passes through so the
        // card can show there is nothing left.
        if (remaining != null) {
            double convertWeightUnit = AppStore.convertWeightUnit(remaining, app);
            valueOf2 = new Double(convertWeightUnit);
        } else {
            valueOf2 = null;
        }

        double d11 = cVar.currentWeight;
        Intrinsics.checkNotNullParameter(app, "appData");
        double d12 = 1;
        // This sets a band of 1 either side of the current weight in the stored unit, used only by
        // the Maintain branch.
        double d13 = d11 - d12;
        double d14 = d12 + d11;
        // The goal is read from the store a second time here rather than reusing weightGoal.
        String currentGoal = AppStore.getWeightGoal(app);
        if (Intrinsics.areEqual(currentGoal, "Gain")) {
            // Being at or above the target draws from the congratulation list; otherwise the line
            // comes from ProgressReport's general list.
            if (d11 >= parseWeight2) {
                motivationalMessage = (String) CollectionsKt.random((Collection) CollectionsKt.listOf(new String[]{"You did it! Your hard work and dedication paid off.",
                        "Congratulations on reaching your weight goal!", "You are amazing! Keep up the great work.",
                        "You proved to yourself that anything is possible. Congratulations!",
                        "You are an inspiration to others. Celebrate your success!",
                        "You are capable of achieving anything you set your mind to. Congratulations on reaching your weight goal!"}),
                        Random.Default);
            } else {
                motivationalMessage = (String) CollectionsKt.random((Collection) ProgressReport.motivationalMessages(), Random.Default);
            }
        } else if (Intrinsics.areEqual(currentGoal, "Lose")) {
            if (d11 <= parseWeight2) {
                motivationalMessage = (String) CollectionsKt.random((Collection) CollectionsKt.listOf(new String[]{"You did it! Your hard work and dedication paid off.",
                        "Congratulations on reaching your weight goal!", "You are amazing! Keep up the great work.",
                        "You proved to yourself that anything is possible. Congratulations!",
                        "You are an inspiration to others. Celebrate your success!",
                        "You are capable of achieving anything you set your mind to. Congratulations on reaching your weight goal!"}),
                        Random.Default);
            } else {
                motivationalMessage = (String) CollectionsKt.random((Collection) ProgressReport.motivationalMessages(), Random.Default);
            }
        } else if (Intrinsics.areEqual(currentGoal, "Maintain")) {
            double d15 = Double.valueOf(parseDouble).doubleValue();
            // Maintain counts as on track when the stored weight lies within 1 of the current
            // weight, inclusive. With current 70.0, a stored 70.8 is on track and a stored 71.5 is
            // not.
            if (d15 >= d13 && d15 <= d14) {
                motivationalMessage = (String) CollectionsKt.random((Collection) CollectionsKt.listOf(new String[]{"You are amazing! Keep up the great work.",
                        "You are capable of achieving anything you set your mind to.",
                        "You're doing great! Keep up the good work.", "Don't give up! You're stronger than you think.",
                        "Believe in yourself and your ability to reach your weight goal."}), Random.Default);
            } else {
                motivationalMessage = (String) CollectionsKt.random((Collection) ProgressReport.motivationalMessages(), Random.Default);
            }
        }

        // Any other goal leaves the message null, which falls back to this fixed line.
        String message = motivationalMessage == null ? "You're doing great! Keep up the good work." : motivationalMessage;

        // The log count reruns the non-archived query of getWeightLogs each time the summary is
        // built.
        WeightInfoDataModel summaryData = new WeightInfoDataModel(
                e10,
                valueOf2,
                booleanValue,
                unitLabel,
                message,
                ProgressViewModel.getWeightLogs(cVar).size()
        );

        cVar.summaryState.setValue(summaryData);
        return Unit.INSTANCE;
    }
}
