/*
 * Tests weight logging for a user set up as the tutorial leaves them: 70 kg, goal Lose, target 65
 * kg. The first test opens the tracking screen, adds a log through the WeightLogSheet fragment,
 * reopens the screen in pounds and checks the log list; the second calls
 * ProgressReport.progressSummary directly for the chart's range. idle advances the main looper in
 * 50 ms steps with a layout pass on each Compose root, and texts and clickNode both walk the
 * unmerged semantics tree breadth first.
 */
package com.ralvotia.calory.jetpack.activity.weightTracking

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.background.task.ProgressReport
import app.calory.sheet.WeightLogSheet
import app.calory.util.AppStore
import app.checks.PreferenceStore
import app.model.weight.ProgressViewModel
import app.model.weight.WeightLineChartModel
import com.ralvotia.calory.utils.CaloryApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class WeightTest {
    private val app get() = RuntimeEnvironment.getApplication() as CaloryApplication

    /** A user past the tutorial whose profile (as the tutorial stores it) weighs 70 kg and aims to lose down to 65 kg. */
    @Before
    fun user() {
        PreferenceStore.putBoolean(app.prefs, "tutorial_finish", true)
        // Weight, unit and target are stored as strings.
        AppStore.setWeight("70", app)
        AppStore.setWeightUnit("kg", app)
        AppStore.setWeightGoal("Lose", app)
        AppStore.setWeightTarget("65", app)
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.ui.InternalComposeUiApi::class)
    private fun idle(activity: Activity, millis: Long) {
        // Each pass sleeps 50 ms and advances the looper by 50 ms, so 500 is 10 passes and a value
        // that isn't a multiple of 50 rounds up.
        var left = millis
        while (left > 0) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            views(activity.window.decorView).filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() }
            left -= 50
        }
    }

    /**
     * The root and all its descendants, depth first.
     */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The texts the activity's Compose content shows. */
    private fun texts(activity: Activity): List<String> =
        views(activity.window.decorView).filterIsInstance<ViewRootForTest>().flatMap { root ->
            generateSequence(listOf(root.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap(SemanticsNode::children).ifEmpty { null } }
                .flatten().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }.toList()
        }

    /** Taps the clickable Compose node that shows [text] or holds a node labelled so. */
    private fun clickNode(activity: Activity, text: String) {
        // A content description counts as well as text, so an icon button can be found by its
        // label, such as Add below.
        fun SemanticsNode.shows(): Boolean = (config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }).contains(text) || children.any { it.shows() }
        val node = views(activity.window.decorView).filterIsInstance<ViewRootForTest>().flatMap { root ->
            generateSequence(listOf(root.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten()
        }.last { it.config.getOrNull(SemanticsActions.OnClick) != null && it.shows() }
        // Unlike the click helpers elsewhere, clickNode doesn't idle, so callers idle after it.
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun loggedWeightIsStoredListedAndMeasuredAgainstTheGoal() {
        val tracking = Robolectric.buildActivity(WeightTrackingActivity::class.java).setup()
        idle(tracking.get(), 500)
        // no log yet: the profile's weight stands, 5 kg above the goal
        assertTrue(texts(tracking.get()).toString(), texts(tracking.get()).any { it.startsWith("5 kg") })

        // the header's add opens the weight log sheet; an empty weight is refused, then 68.5 kg today
        clickNode(tracking.get(), "Add")
        idle(tracking.get(), 300)
        // single() also requires exactly one WeightLogSheet to be attached.
        val sheet = tracking.get().supportFragmentManager.fragments.filterIsInstance<WeightLogSheet>().single()
        // The first tap, with no weight typed, must leave the sheet added and store no log.
        sheet.addButton.performClick()
        idle(tracking.get(), 300)
        assertTrue(sheet.isAdded)
        // When the screen's state is null, a new ProgressViewModel on the app is passed instead.
        assertEquals(0, ProgressViewModel.getWeightLogs(tracking.get().weightTrackingState ?: ProgressViewModel(app)).size)
        sheet.weightInput.setText("68.5")
        sheet.addButton.performClick()
        // Idles 100 ms at a time while the sheet stays added, giving the save up to 40 passes, 4 s
        // of looper time, to close it.
        repeat(40) { if (sheet.isAdded) idle(tracking.get(), 100) }
        val logs = ProgressViewModel.getWeightLogs(tracking.get().weightTrackingState ?: ProgressViewModel(app))
        assertEquals(1, logs.size)
        // The first log is cast to WeightLog to read its weight.
        assertEquals(68.5, (logs[0] as com.ralvotia.calory.model.weightLog.WeightLog).weight, 0.001)

        // the weight screen, opened again with units in lbs, counts from the logged weight (3.5 kg, 7.72 lbs)
        tracking.pause().stop().destroy()
        AppStore.setWeightUnit("lbs", app)
        val again = Robolectric.buildActivity(WeightTrackingActivity::class.java).setup().get()
        idle(again, 500)
        // 3.5 kg × 2.20462 ≈ 7.716 lbs, so the prefix 7.7 holds however the screen rounds.
        assertTrue(texts(again).toString(), texts(again).any { it.startsWith("7.7") && it.contains("lbs") })

        // the log screen lists it
        AppStore.setWeightUnit("kg", app)
        val log = Robolectric.buildActivity(WeightLogActivity::class.java).setup().get()
        idle(log, 1500)
        // The longer 1500 ms idle gives the log screen time to load its list.
        assertTrue(texts(log).toString(), texts(log).any { it.startsWith("68.5") })
    }

    @Test
    fun chartRangeHoldsTheGoalBelowTheLoggedWeights() {
        // logs of 80 and 82 kg toward a 65 kg goal: the chart reaches from 60 to 87 kg
        val range = ProgressReport.progressSummary(listOf(WeightLineChartModel(80.0, Date()), WeightLineChartModel(82.0, Date())), app)
        // The values are top, bottom and goal: 87 is 5 above the highest log, 82, and 60 is 5
        // below the 65 kg goal.
        assertEquals(listOf(87.0, 60.0, 65.0), range.toList())
    }
}
