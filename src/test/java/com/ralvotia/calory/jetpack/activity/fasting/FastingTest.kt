/*
 * Drives the phone's fasting screens under Robolectric by finding and tapping Compose semantics
 * nodes in the activity and in any dialog showing over it. Each test opens activities through
 * open, which records every controller in opened so that close can finish their lifecycles and
 * drain the main looper afterwards. settle advances the paused main looper in 100 ms steps and
 * forces a measure-and-layout pass on every Compose root, so state changes reach the semantics
 * tree before texts, nodes or click read it. click and clickSwitch settle on their own, so the
 * assertions after them see the updated screen.
 */
package com.ralvotia.calory.jetpack.activity.fasting

import android.app.Activity
import android.app.AlarmManager
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.analytics2.FastingPlan
import app.billing.AnalyticsTracker
import app.calory.util.AppStore
import com.ralvotia.calory.paid
import com.ralvotia.calory.until
import com.ralvotia.calory.utils.CaloryApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Date

/** Intermittent fasting on the phone: start and end a fast, the log, the plans, the reminders and the body states. */
@RunWith(RobolectricTestRunner::class)
class FastingTest {
    /**
     * A getter, so each access returns the application Robolectric built for the current test,
     * cast to the app's class to reach its prefs.
     */
    private val app get() = RuntimeEnvironment.getApplication() as CaloryApplication
    /**
     * Controllers in the order open built them; close tears down each one.
     */
    private val opened = ArrayList<ActivityController<*>>()

    @After
    fun close() {
        // Pauses, stops and destroys each opened activity, then idles the main looper so that work
        // posted by those callbacks runs before the next test.
        opened.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aFastStartedRunsOnTheFastingScreenAndEndsInTheLog() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true) // the user has let the app set exact alarms
        // Stored before the start screen opens, so both the screen and the fast it starts use the
        // 16:8 plan.
        AppStore.setFastingPlanId(FastingPlan.Plan_16_8, app)
        val start = open(StartFastingActivity::class.java)
        click(start, "Start fasting")
        // The tap must have stored a running log; the !! fails the test here if it didn't.
        val running = AnalyticsTracker.getCurrentLog(app)!!
        // the fast's end by its plan is set as the reminder alarm
        val end = AnalyticsTracker.endDateFor(running.startTime, FastingPlan.fromType(running.planType)).time
        // Both sides are divided by 1000 so only whole seconds are compared, and comparing lists
        // also requires that exactly one alarm is scheduled.
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        assertEquals(listOf(end / 1000), alarms.map { it.triggerAtMs / 1000 })

        val home = open(FastingActivity::class.java)
        // Each assertTrue passes the current texts as its message, so a failure prints what the
        // screen showed.
        assertTrue(texts(home).toString(), texts(home).contains("End fasting"))
        // the header and the plan chip show the plan's length from the start to its end
        assertTrue(texts(home).toString(), texts(home).containsAll(listOf("Fasting  16:00:00", "16:00:00")))
        // the timer counts the time fasted so far, second by second
        val timer = texts(home).first { it.matches(Regex("\\d\\d:\\d\\d:\\d\\d")) && it != "16:00:00" }
        // The timer is the first hh:mm:ss text other than the plan's 16:00:00; after 3000 ms of
        // looper time that exact text must be gone, so the count moved on.
        settle(home, 3000)
        assertTrue(texts(home).toString(), texts(home).none { it == timer })
        click(home, "End fasting")
        // Ending the fast leaves no current log.
        assertNull(AnalyticsTracker.getCurrentLog(app))

        val log = open(FastingLogActivity::class.java)
        // The ended fast is listed under its plan, 16-8.
        assertTrue(texts(log).toString(), texts(log).contains("Fasting (16-8)"))
    }

    @Test
    fun theFastingScreensButtonOpensTheReminderSheetTheFirstTime() {
        AppStore.setFastingPlanId(FastingPlan.Plan_16_8, app)
        val home = open(FastingActivity::class.java)
        // Here the fast is started from the fasting screen's own button rather than from the start
        // screen.
        click(home, "Start fasting")
        // no interstitial is served, so the reminder sheet follows at once
        assertTrue(texts(home).toString(), texts(home).contains("Start fasting reminders"))
        // The pref flag records that the reminder sheet has been shown.
        assertTrue(app.prefs!!.getBoolean("isReminderDialogOpened", false))
        click(home, "Close")
        // texts also reads the roots of showing dialogs, so the sheet's title would still be found
        // if Close had left it open.
        assertTrue(texts(home).toString(), texts(home).none { it == "Start fasting reminders" })
    }

    @Test
    fun aPastFastAddedInTheLogsSheetIsListed() {
        val log = open(FastingLogActivity::class.java)
        // With nothing logged, the empty-state text shows.
        assertTrue(texts(log).toString(), texts(log).contains("No fasting log found"))
        // relative_plus is a classic View, so it is clicked directly and the settle that follows
        // lets the sheet open.
        log.findViewById<View>(com.ralvotia.calory.R.id.relative_plus).performClick()
        settle(log)
        // the fast's start goes back a day in the sheet's date picker
        val day = AnalyticsTracker.formatDay(log.stateHandler!!.startDate.value)
        // The clickable node whose subtree shows the start day, formatted from the sheet state's
        // startDate, is the one that opens the date picker.
        nodes(log).first { it.config.getOrNull(SemanticsActions.OnClick) != null && texts(it).contains(day) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The picker is a platform dialog, reached through Robolectric's record of the latest
        // dialog shown.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Calendar.MONTH is zero-based, which is what updateDate takes, so the fields pass
        // straight through.
        val yesterday = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_MONTH, -1) }
        picker.updateDate(yesterday.get(java.util.Calendar.YEAR), yesterday.get(java.util.Calendar.MONTH), yesterday.get(java.util.Calendar.DAY_OF_MONTH))
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle(log)
        click(log, "Add fasting")
        settle(log)
        // filterIsInstance keeps only the fasting log models among the list's items.
        val logs = log.stateHandler!!.logs.filterIsInstance<com.ralvotia.calory.model.fasting.FastingLogDataModel>()
        assertEquals(1, logs.size)
        // fastDuration is in seconds here: 24 * 3600 = 86400 with 60 s of slack, so moving the
        // start back a day made the fast about one day long.
        assertEquals(24 * 3600.0, logs[0].fastDuration, 60.0)
        // Once the fast is added, neither the empty text nor the sheet's button is left on screen.
        assertTrue(texts(log).toString(), texts(log).none { it == "No fasting log found" || it == "Add fasting" })
    }

    @Test
    fun aLockedPlanStaysLockedWhileUnpaidAndTheFreePlanIsChosen() {
        AppStore.setFastingPlanId(FastingPlan.Plan_14_10, app)
        val plans = open(FastingPlanListActivity::class.java)
        // Starting from 14:10, the tap on this plan leaves the stored plan and the open list
        // unchanged.
        click(plans, "Fat killer")
        assertEquals(FastingPlan.Plan_14_10, AppStore.getFastingPlan(app))
        assertTrue(!plans.isFinishing)
        // The free plan is stored and the list finishes.
        click(plans, "Easy start")
        assertEquals(FastingPlan.Plan_16_8, AppStore.getFastingPlan(app))
        assertTrue(plans.isFinishing)

        // with the custom plan chosen, the back press hands the plan list's result back
        AppStore.setFastingPlanId(FastingPlan.Custom, app)
        val custom = open(FastingPlanListActivity::class.java)
        custom.onBackPressedDispatcher.onBackPressed()
        // shadowOf reads the result code the activity set before finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(custom).resultCode)
    }

    @Test
    fun aPaidCustomPlansLengthIsStoredAndTheStartScreenFollowsIt() {
        // paid() runs before the list opens; after it the custom plan below can be chosen.
        paid()
        val plans = open(FastingPlanListActivity::class.java)
        // the custom plan's row, below the screen's edge (after the list's header and the four fixed plans)
        nodes(plans).first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
            .config[SemanticsActions.ScrollToIndex].action!!.invoke(5)
        // The settle lets the rows scrolled in compose, so their nodes exist for click.
        settle(plans)
        click(plans, "Custom fasting")
        assertEquals(FastingPlan.Custom, AppStore.getFastingPlan(app))
        // under it its length's options: the days, then the hours, of which 3 is picked
        assertTrue(texts(plans).toString(), texts(plans).containsAll(listOf("Select days", "Select hours")))
        click(plans, "3")
        // until polls the store until the custom length reads 3.0, instead of checking once.
        until { AppStore.getCustomPlanDuration(app) == 3.0 }

        // before is taken before the start screen opens, so the screen's own end is at or after
        // it; accepting before and before plus one minute covers a minute boundary crossed between
        // the two, e.g. 14:59 here and 15:00 on screen.
        val before = System.currentTimeMillis() + 3 * 3600_000L
        val start = open(StartFastingActivity::class.java)
        val ends = listOf(Date(before), Date(before + 60_000L)).map { AnalyticsTracker.formatDay(it) + ", " + AnalyticsTracker.formatTime(start, it) }
        assertTrue(texts(start).toString(), texts(start).contains("Fasting Plan: 3") && texts(start).any { it in ends })
    }

    @Test
    fun theRemindersAreSwitchedOnAndTheirTimesStored() {
        val reminders = open(FastingRemindersActivity::class.java)
        // The End time row is hidden until reminders are switched on.
        assertTrue(texts(reminders).none { it == "End" })
        // Turns on the first toggleable node on the screen.
        clickSwitch(reminders)
        assertTrue(app.prefs!!.getBoolean("isFastingReminders", false))
        click(reminders, "End")
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        // updateTime takes 24-hour values: the pref keeps 20:30 while the screen shows 08:30 PM.
        picker.updateTime(20, 30)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle(reminders)
        assertEquals("20:30", app.prefs!!.getString("fastingLastMealTime", null))
        assertTrue(texts(reminders).toString(), texts(reminders).contains("08:30 PM"))
    }

    @Test
    fun theBodyStatusScreenListsTheStatesUpToTheOneOpened() {
        val intent = Intent(app, FastBodyStatusActivity::class.java).putExtra("selectedStatus", 2)
        val shown = texts(open(FastBodyStatusActivity::class.java, intent))
        assertTrue(shown.toString(), shown.containsAll(listOf("Early fasting", "Blood sugar settles and stored glycogen becomes the main fuel.")))
        // With selectedStatus 2 the screen shows Early fasting and its text but not the following
        // state's, so the list ends at the state opened.
        assertTrue(shown.none { it == "Glycogen stores run low and fat burning picks up." })
    }

    /**
     * setup runs create, start and resume; the default 2000 ms settle then lays out the Compose
     * content before the caller reads it.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent = Intent(app, type)): T =
        Robolectric.buildActivity(type, intent).also { opened.add(it) }.setup().get().also { settle(it) }

    /** Lets time pass; after each step Compose measures and places what changed, as a device's next frame does. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.ui.InternalComposeUiApi::class)
    private fun settle(activity: Activity, millis: Long = 2000) {
        var left = millis
        while (left > 0) {
            // Each pass sleeps 50 ms of real time and advances the looper by 100 ms, so the
            // default 2000 is 20 passes and 250 would run 3.
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Measuring after every step lays out recomposed content, so new nodes join the
            // semantics tree.
            roots(activity).forEach { it.measureAndLayoutForTest() }
            left -= 100
        }
    }

    /**
     * The root and all its descendants, depth first, each parent before its children.
     */
    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /** The Compose roots of the activity and of the dialogs open over it (a bottom sheet). */
    private fun roots(activity: Activity): List<ViewRootForTest> =
        (views(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { views(it.window!!.decorView) })
            .filterIsInstance<ViewRootForTest>()

    /**
     * Walks each root's unmerged tree level by level: generateSequence starts at the root and
     * yields each next level of children until one is empty, and flatten turns the levels into one
     * breadth-first list. Unmerged nodes keep texts inside clickable parents as their own nodes.
     */
    private fun nodes(activity: Activity): List<SemanticsNode> =
        roots(activity).flatMap { root ->
            generateSequence(listOf(root.semanticsOwner.unmergedRootSemanticsNode)) { level ->
                level.flatMap { it.children }.takeIf { it.isNotEmpty() }
            }.flatten().toList()
        }

    /**
     * Texts of the node and of its whole subtree, depth first.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /**
     * Shown classic TextViews come first, then every Compose node's text, dialogs included; a text
     * shown by both sources appears twice.
     */
    private fun texts(activity: Activity): List<String> =
        views(activity.window.decorView).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() } +
            nodes(activity).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Taps the clickable Compose node that shows [text] (or holds a node that does). */
    private fun click(activity: Activity, text: String) {
        fun SemanticsNode.shows(): Boolean =
            config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } || children.any { it.shows() }
        // Roots list the activity before its dialogs and nodes are breadth first, so lastOrNull
        // prefers a sheet's node over the screen behind it and the deepest matching clickable over
        // a clickable container holding it.
        val node = nodes(activity).lastOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && it.shows() }
            ?: error("nothing to click: $text in ${texts(activity)}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle(activity)
    }

    private fun clickSwitch(activity: Activity) {
        // The first node with a toggle state; its OnClick flips the switch.
        val node = nodes(activity).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle(activity)
    }
}
