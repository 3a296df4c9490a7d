/*
 * Combines four two-argument callbacks chosen by kind into one lambda, whose two constructors
 * differ only in parameter order. Kinds 0 and 1 launch a coroutine through s0.e_2.u on the
 * CoroutineScope in timePickerState and return true. Kind 2 passes a content lambda built from the
 * title, application and isFasting to g0.d_2.n. Other kinds apply a picked hour and minute to
 * FastingReminderViewModel and preferences.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.log

import androidx.compose.foundation.ScrollState
import app.nutrition.compose.n
import fasting.FastingReminderViewModel
import com.ralvotia.calory.utils.CaloryApplication
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

class TimePickerLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    @JvmField val kind: Int
    /**
     * timePickerState and ctx change type with kind: CoroutineScope and ScrollState for 0,
     * CoroutineScope and u0_2 for 1, String and CaloryApplication for 2, Date and
     * FastingReminderViewModel otherwise.
     */
    @JvmField val timePickerState: Any?
    @JvmField val isFasting: Boolean
    @JvmField val ctx: Any?

    constructor(timePickerState: Any?, isFasting: Boolean, ctx: Any?, kind: Int) : super(2) {
        this.kind = kind
        this.timePickerState = timePickerState
        this.isFasting = isFasting
        this.ctx = ctx
    }

    constructor(isFasting: Boolean, timePickerState: Any?, ctx: Any?, kind: Int) : super(2) {
        this.kind = kind
        this.isFasting = isFasting
        this.timePickerState = timePickerState
        this.ctx = ctx
    }

    fun launchScroll(first: Float, second: Float): Boolean =
        when (kind) {
            0 -> {
                // Kind 0 hands isFasting, the ScrollState in ctx and both values to
                // ScrollAnimationContinuation, second ahead of first.
                s0.e_2.u(timePickerState as CoroutineScope, null, null, ScrollAnimationContinuation(isFasting, ctx as ScrollState, second, first, null), 3)
                true
            }
            else -> {
                // Kind 1 uses one value: with isFasting true, invoke(3f, 7f) targets 7f, and with
                // it false, 3f.
                val target = if (isFasting) second else first
                s0.e_2.u(timePickerState as CoroutineScope, null, null, androidx.compose.foundation.lazy.layout.x0_2(ctx as androidx.compose.foundation.lazy.layout.u0_2, target, null), 3)
                true
            }
        }

    override fun invoke(arg0: Any?, arg1: Any?): Any? {
        val unit = em.n_2.a
        return when (kind) {
            0 -> launchScroll((arg0 as Number).toFloat(), (arg1 as Number).toFloat())
            1 -> launchScroll((arg0 as Number).toFloat(), (arg1 as Number).toFloat())
            2 -> {
                val composer = arg0 as v1.m_2
                if (((arg1 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as v1.q_2
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }
                val title = timePickerState as String
                val application = ctx as CaloryApplication
                g0.d_2.n(0.0f, 2, null, lf.a_2.j0(composer, -470113743, n1.a2_2(application, title, isFasting)), composer, 3120, 5)
                unit
            }
            else -> {
                // Stores the picked time as the last meal time or as the break-fast time
                val hour = (arg0 as Number).toInt()
                val minute = (arg1 as Number).toInt()
                val calendar = Calendar.getInstance()
                // The calendar starts from the Date in timePickerState, so every field other than
                // 11 and 12 carries over from that Date.
                calendar.time = timePickerState as Date
                calendar.set(11, hour)
                calendar.set(12, minute)
                if (isFasting) {
                    val time = calendar.time
                    val viewModel = ctx as FastingReminderViewModel
                    // A time equal to or before breakFastTime is dropped with no state or
                    // preference change.
                    if (time.after(viewModel.breakFastTime.value as Date)) {
                        val lastMeal = calendar.time
                        viewModel.lastMealTime.value = lastMeal
                        // No zero padding is applied: hour 7 and minute 5 are stored as "7:5".
                        val value = "$hour:$minute"
                        val appData = viewModel.appData
                        com.google.android.gms.internal.ads.a_2.m(appData.preferences, "fastingLastMealTime", value)
                    }
                } else {
                    val viewModel = ctx as FastingReminderViewModel
                    val breakFastTime = viewModel.breakFastTime
                    val time = calendar.time
                    // This branch has no ordering check and always overwrites breakFastTime before
                    // saving under fastingBreakFastTime.
                    breakFastTime.value = time
                    val value = "$hour:$minute"
                    val appData = viewModel.appData
                    com.google.android.gms.internal.ads.a_2.m(appData.preferences, "fastingBreakFastTime", value)
                }
                unit
            }
        }
    }
}
