/*
 * Builds the list of body phases for the selected fasting plan and publishes it to
 * FastingViewModel3.phases, along with each phase's share of the fasting goal and how much of that
 * share the elapsed time has filled. FastingViewModel3.updateElapsed launches it on the background
 * dispatcher after setting elapsedSeconds, which it reads. It writes goalSeconds on the view model
 * before computing the shares, so getProgress sees a new goal only once this has run. It runs to
 * the end without suspending and returns Unit.
 */
package fasting;

import com.ralvotia.calory.utils.CaloryApplication;

import androidx.camera.extensions.internal.sessionprocessor.d_2;

import kotlin.collections.CollectionsKt;
import app.calory.util.AppStore;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.billing.AnalyticsTracker;
import app.billing.FatSecretUtils;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.analytics2.BodyStatusEvent;
import app.analytics2.FastingPlan;
import app.analytics2.PlanHours2;
import app.background.task.ReminderState;

import java.util.ArrayList;
import java.util.List;

public final class ComputePhasesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FastingPlan plan;

    public final FastingViewModel3 viewModel;

    public ComputePhasesCoroutine(FastingPlan fastingPlan, FastingViewModel3 fastingViewModel3, Continuation continuation) {
        super(2, continuation);
        this.plan = fastingPlan;
        this.viewModel = fastingViewModel3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Suspend-lambda entry point: creates a fresh instance bound to the same plan and view
        // model, then runs its body with Unit.
        return ((ComputePhasesCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ComputePhasesCoroutine(this.plan, this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        d_2.Q(obj);
        ArrayList arrayList3 = new ArrayList();
        FastingPlan plan = this.plan;
        int i = plan.ordinal();
        List listE;
        // Chooses phases by plan ordinal. Ordinals 0 and 1 get the four phases up to GlycogenBurn,
        // 2 adds KetosisStarts and 3 adds FatAdoption. Ordinal 4 asks AnalyticsTracker.phasesUntil
        // for the phases up to a status picked from the custom plan length, and any other ordinal
        // throws NoWhenBranchMatchedException.
        if (i != 0 && i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    CaloryApplication caloryApplication = CaloryApplication.instance;
                    // The stored custom plan length is in hours, so it is multiplied by 3600
                    // before being passed; for example 20 hours becomes 72000.
                    BodyStatusEvent lastStatus = FatSecretUtils.pickWeighted(AppStore.getCustomPlanDuration(FatSecretUtils.getAppInstance()) * 3600);
                    AnalyticsTracker analyticsTracker = ReminderState.store;
                    listE = AnalyticsTracker.phasesUntil(lastStatus);
                } else {
                    listE = CollectionsKt.listOf(new BodyStatusEvent[]{
                            BodyStatusEvent.FedState,
                            BodyStatusEvent.TransitionPhase,
                            BodyStatusEvent.EarlyFasting,
                            BodyStatusEvent.GlycogenBurn,
                            BodyStatusEvent.KetosisStarts,
                            BodyStatusEvent.FatAdoption});
                }
            } else {
                listE = CollectionsKt.listOf(new BodyStatusEvent[]{BodyStatusEvent.FedState,
                        BodyStatusEvent.TransitionPhase, BodyStatusEvent.EarlyFasting,
                        BodyStatusEvent.GlycogenBurn, BodyStatusEvent.KetosisStarts});
            }
        } else {
            listE = CollectionsKt.listOf(new BodyStatusEvent[]{BodyStatusEvent.FedState,
                    BodyStatusEvent.TransitionPhase, BodyStatusEvent.EarlyFasting,
                    BodyStatusEvent.GlycogenBurn});
        }

        Iterable iterable = (Iterable) listE;
        double d = 0.0d;
        // d is the summed length of every phase in the list; it decides below whether any trimming
        // happens at all.
        for (BodyStatusEvent bodyStatusEvent : (Iterable<BodyStatusEvent>) iterable) {
            d += bodyStatusEvent.getDuration();
        }
        PlanHours2 planHours = plan.getHours();
        double dM = 60;
        // The goal in seconds is the plan's fasting hours times 60 times 60, so a 16-hour fast
        // gives 57600. It is written to the view model before the loops because they read it back
        // from there.
        double dM39 = planHours.fasting * dM * dM;
        FastingViewModel3 fastingViewModel3 = this.viewModel;
        fastingViewModel3.goalSeconds = dM39;
        ArrayList arrayList2 = new ArrayList();
        double d2 = 0.0d;
        for (BodyStatusEvent bodyStatusEvent2 : (Iterable<BodyStatusEvent>) iterable) {
            double dB = bodyStatusEvent2.getDuration();
            double goal = fastingViewModel3.goalSeconds;
            // Cut the phase that reaches the goal so the phases end exactly at it
            if (d2 + dB >= goal && d > goal) {
                dB = goal - d2;
            }
            // Trimming applies only when the phases together run past the goal. Once one phase is
            // cut, d2 equals the goal, so every later phase is cut to 0. With phases of 14400,
            // 28800 and 21600 seconds and a goal of 57600, the third becomes 14400 and the sum
            // ends exactly at the goal. Phases that add up to less than the goal are left whole
            // and end before it.
            d2 += dB;
            arrayList2.add(new CalculatedBodyStatus2(bodyStatusEvent2, dB));
        }
        // d3 holds the elapsed time not yet used up by earlier phases; it drops by each phase's
        // length and can go negative.
        double d3 = fastingViewModel3.elapsedSeconds;
        for (CalculatedBodyStatus2 calculatedBodyStatus2 : (ArrayList<CalculatedBodyStatus2>) arrayList2) {
            double duration = calculatedBodyStatus2.duration;
            double goal = fastingViewModel3.goalSeconds;
            // d4 is this phase's share of the whole goal.
            double d4 = duration / goal;
            double d5;
            // A phase is full when the remaining elapsed time covers it; otherwise its filled
            // share is the remaining time over the goal, clamped at 0 for phases not yet reached.
            // With a goal of 57600, phases of 14400 and 28800 and 20000 seconds elapsed, the first
            // is full at 0.25, the second gets 5600 / 57600, about 0.097, and any later phase gets
            // 0.
            if (d3 >= duration) {
                d5 = d4;
            } else {
                d5 = d3 / goal;
                if (d5 < 0.0d) {
                    d5 = 0.0d;
                }
            }
            BodyStatusEvent bodyStatusEvent3 = calculatedBodyStatus2.bodyStatusEnum;
            float f = (float) d4;
            double d7 = fastingViewModel3.elapsedSeconds;
            // Both shares are passed as fractions and also scaled by 360, so a 0.25 share gives
            // 90. The elapsed seconds passed here are the view model's total, not the remaining
            // d3.
            arrayList3.add(new FastingDataModel2(bodyStatusEvent3, 360 * f, duration, d7, 360 * d5, (float) d5, f));
            d3 -= calculatedBodyStatus2.duration;
        }
        // The list is published only after every phase is built, so collectors never receive a
        // partial list.
        fastingViewModel3.phases.setValue(arrayList3);
        return Unit.INSTANCE;
    }
}
