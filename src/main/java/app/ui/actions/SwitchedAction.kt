/*
 * Runs one of several parameterless actions picked by mode. Each branch reads its inputs from the
 * untyped target, first and second fields and casts them to the types it needs, so a mismatched
 * combination fails with ClassCastException only when invoked. The branches cover placement
 * bookkeeping for layout nodes, listener removal, fasting and chart click handlers that give
 * haptic feedback before acting, stepping the chart's period forward, and certificate chain
 * handling. Modes 0, 1, 2 and 14 and the fallback return a computed value, and the rest return
 * Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.ui.actions

import androidx.compose.runtime.State
import android.view.View

import androidx.compose.foundation.lazy.layout.d1_2

import app.calory.daily.HistoryViewModel as ChartViewModel
import app.calory.util.CaloryUtils
import app.calory.util.CaloryUtils as DateHelper
import fasting.FastingPlanViewModel2 as FastingPlanState
import fasting.FastingViewModel3 as FastingViewModel
import app.work.BackgroundTaskBlock
import app.work.BackgroundTaskViewModel

import app.tasks.o0_2
import app.tasks.s0_2

import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.jetpack.activity.fasting.FastingActivity

import app.ui.actions.b_2
import app.ui.actions.h_2
import app.ui.actions.i0_2
import app.ui.actions.o_2

import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import unnamed.TimeRange as PeriodType

import androidx.compose.runtime.MutableState

class SwitchedAction(val target: Any?, val first: Any?, val second: Any?, val mode: Int) : () -> Any? {
    override fun invoke(): Any? = when (mode) {
        // The d1_2 is built from the current value of state.c.e together with the context
        // unwrapped from target's State.
        0 -> { val context = (target as State<*>).value as h_2; val state = first as i0_2; val scope = d1_2(state.c.e.value, context); o_2(state, context, second as b_2, scope) }
        // second is called on every invoke. Its result is narrowed with toInt, so a Long or Double
        // loses its high bits or fraction.
        1 -> j1.s_2((target as State<*>).value as qm.d_2<Any?, Any?, Any?, Any?, Any?>, (first as State<*>).value as (Any?) -> Any?, ((second as () -> Any?)() as Number).toInt())
        2 -> {
            val node = target as k1.m_2
            val root = k1.m_2.K0(node, first as a3.s_2, second as () -> Any?)
            // A null from K0 makes the branch return null without reading the coordinates.
            if (root != null) {
                val coordinates = node.u0 as e1.s_2
                // The check runs before any offset is computed and throws IllegalStateException
                // when v3.k_2.a(B0, 0L) returns true.
                check(!v3.k_2.a(coordinates.B0, 0L)) { "Expected BringIntoViewRequester to not be used before parents are placed." }
                val offset = coordinates.N0(coordinates.B0, root)
                // Both components are negated: if d gives 10 and e gives 20 for the offset,
                // sj.u_2.i receives -10 and -20.
                root.g(sj.u_2.i(-m2.c_2.d(offset), -m2.c_2.e(offset)))
            } else {
                null
            }
        }
        3 -> {
            val l0 = target as c3.l0_2
            val layoutDelegate = l0.C0
            layoutDelegate.j = 0
            val children = layoutDelegate.a.u()
            val childCount = children.c
            if (childCount > 0) {
                val content = children.a
                var index = 0
                // Remember the previous place order and mark every child as not placed yet
                do {
                    // C0.p must be non-null for every child, otherwise !! throws
                    // NullPointerException partway through, leaving earlier children already
                    // reset.
                    val child = (content[index] as androidx.compose.ui.node.a_2).C0.p!!
                    child.X = child.Y
                    // Int.MAX_VALUE marks a child that has received no new Y during this pass, and
                    // the loop after the pass relies on that marker.
                    child.Y = Int.MAX_VALUE
                    // Only a Z of 2 changes, and it becomes 3; any other Z is left as it is.
                    if (child.Z == 2) {
                        child.Z = 3
                    }
                } while (++index < childCount)
            }
            l0.I(c3.f_2.c)
            val lookahead = l0.h().M0
            // Each node's L0 X is copied from the lookahead's X before the c() call and set back
            // to false after it, so the copied value holds only while c() runs.
            if (lookahead != null) {
                val value = lookahead.X
                val nodes = (second as o0_2).a.m()
                for (i in 0 until nodes.size) {
                    (nodes[i] as androidx.compose.ui.node.a_2).B0.c.L0()?.X = value
                }
            }
            (first as s0_2).v0().c()
            // M0 is read again instead of reusing lookahead, so the reset follows what h() reports
            // after c() has run.
            if (l0.h().M0 != null) {
                val nodes = (second as o0_2).a.m()
                for (i in 0 until nodes.size) {
                    (nodes[i] as androidx.compose.ui.node.a_2).B0.c.L0()?.X = false
                }
            }
            val placed = l0.C0.a.u()
            val placedCount = placed.c
            if (placedCount > 0) {
                val content = placed.a
                var index = 0
                // Children that were placed before but not in this pass
                do {
                    val child = (content[index] as androidx.compose.ui.node.a_2).C0.p!!
                    // Example: a child placed before with X 3 that gets no new Y now has X 3 and Y
                    // MAX_VALUE, so t0 runs. A child with no earlier place has X and Y both
                    // MAX_VALUE and is skipped.
                    if (child.X != child.Y && child.Y == Int.MAX_VALUE) child.t0()
                } while (++index < placedCount)
            }
            l0.I(c3.f_2.d)
            Unit
        }
        4 -> {
            val view: View = target as d3.a_2
            view.removeOnAttachStateChangeListener(first as s.f_2)
            val listener = second as j.b_2
            // Both the attach-state listener and the listener held in b5.a_2.a(view).a are
            // detached, in that order.
            b5.a_2.a(view).a.remove(listener)
            Unit
        }
        5 -> {
            val viewModel = target as FastingViewModel
            // A tap while no fast is running gives no haptic feedback and changes nothing.
            if (viewModel.isFastRunning()) {
                CaloryUtils.performHapticClick(first as t2.a_2)
                viewModel.endFast(second as FastingActivity, notify = true)
            }
            Unit
        }
        // Mirror of mode 5: haptic feedback and the callback happen only when no fast is running.
        6 -> { if (!(target as FastingViewModel).isFastRunning()) { CaloryUtils.performHapticClick(first as t2.a_2); (second as () -> Any?)() }; Unit }
        7 -> { (target as ChartViewModel).performHaptic(first as t2.a_2); (second as () -> Any?)(); Unit }
        8 -> { CaloryUtils.performHapticClick(first as t2.a_2); (second as () -> Any?)(); Unit }
        9 -> {
            CaloryUtils.performHapticClick(first as t2.a_2)
            // Today is the date the log sheets start from; the weight sheet then opens for a new log.
            CaloryUtils.pendingMessage = DateHelper.getCurrentDateString()
            BaseActivity.showInfoDialog(second as BaseActivity)
            Unit
        }
        // The state value picks the list entry: a value of 2 passes first[2] to the callback, and
        // an out-of-range value throws IndexOutOfBoundsException.
        10 -> { (target as (Any?) -> Any?)((first as List<*>)[((second as MutableState<*>).value as Number).toInt()]); Unit }
        // While isDisabled is true the tap is ignored; otherwise second is passed unchanged to the
        // callback in first.
        11 -> { if (!((target as FastingPlanState).isDisabled.value as Boolean)) { (first as (Any?) -> Any?).invoke(second) }; Unit }
        12 -> {
            // Unless target's a flag is true, nothing happens: no haptic feedback and no reload.
            if ((target as kotlin.jvm.internal.t_2).a) {
                val viewModel = first as ChartViewModel
                viewModel.performHaptic(second as t2.a_2)
                // Ordinals 0 to 3 pick the day, week, month and year branches, and any other
                // ordinal goes straight to the reload.
                when ((viewModel.selectedPeriod.value as PeriodType).ordinal) {
                    0 -> {
                        // Move to the end of the following day
                        val date = viewModel.dayDate.value as String
                        try {
                            val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                            val calendar = Calendar.getInstance()
                            // A null from parse throws NullPointerException, which the
                            // ParseException handler does not catch.
                            calendar.time = format.parse(date)!!
                            calendar.timeZone = TimeZone.getDefault()
                            calendar.add(Calendar.DAY_OF_MONTH, 1)
                            calendar.apply { set(Calendar.HOUR_OF_DAY, 23); set(Calendar.MINUTE, 59); set(Calendar.SECOND, 59); set(Calendar.MILLISECOND, 999) }
                            viewModel.dayDate.k(format.format(calendar.time))
                        } catch (e: ParseException) {
                            e.printStackTrace()
                            // On a parse failure dayDate is given its own unchanged string before
                            // the reload.
                            viewModel.dayDate.k(date)
                        }
                    }
                    // weekCalendar must be non-null. The string comes from getWeekDates, and this
                    // branch makes no calendar change itself.
                    1 -> viewModel.weekDate.k(DateHelper.getWeekDates(viewModel.weekCalendar!!))
                    2 -> {
                        // apply moves monthCalendar itself forward one month, so repeated taps
                        // keep advancing it. monthRange is then derived from monthDate.value as
                        // read after this call.
                        viewModel.monthDate.k(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(viewModel.monthCalendar!!.apply { add(Calendar.MONTH, 1) }.time))
                        viewModel.monthRange = DateHelper.monthRange(viewModel.monthDate.value as String)
                    }
                    3 -> {
                        // As with the month, yearCalendar is moved forward in place, and yearRange
                        // is derived from yearDate.value read after this call.
                        viewModel.yearDate.k(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(viewModel.yearCalendar!!.apply { add(Calendar.YEAR, 1) }.time))
                        viewModel.yearRange = DateHelper.yearRange(viewModel.yearDate.value as String)
                    }
                }
                // loadChartData(true) runs after every ordinal, including those with no branch.
                viewModel.loadChartData(true)
            }
            Unit
        }
        13 -> {
            val viewModel = target as BackgroundTaskViewModel
            // The BackgroundTaskBlock is built from the view model, the activity in first and the
            // callback in second, and this branch returns Unit right after handing it to s0.e_2.u.
            s0.e_2.u(androidx.camera.extensions.internal.sessionprocessor.d_2.C(viewModel), an.l0_2.b, null, BackgroundTaskBlock(viewModel, first as BaseActivity, second as (Any?) -> Any?, null), 2)
            Unit
        }
        14 -> {
            val certificates = first as List<Certificate>
            // When target.b is null the input list is used as it is. Every entry is then cast to
            // X509Certificate, so any other certificate type throws ClassCastException.
            val chain = (target as kn.k_2).b?.g(second as String, certificates) ?: certificates
            chain.map { it as X509Certificate }
        }
        else -> (target as kn.k_2).b!!.g((second as kn.a_2).i.d, (first as kn.s_2).a())
    }
}
