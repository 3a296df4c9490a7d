/*
 * Checks the history screen's day and week views against a calorie log saved straight into the
 * database. The @Before step finishes the tutorial with a profile and stores an 1800 kcal goal;
 * historyWith then saves one log for today, opens HistoryJetpackActivity and settles for three
 * seconds. Assertions read texts from the merged semantics tree of the activity's Compose roots
 * and, for the chart, the value of the state's logRowsFlow.
 */
package com.ralvotia.calory.jetpack.activity.history

import com.ralvotia.calory.tutorialDoneWithProfile
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.calory.util.AppStore
import app.calory.util.CaloryUtils
import app.data.CaloryLogDb
import com.ralvotia.calory.model.caloryLog.CaloryLog
import com.ralvotia.calory.model.history.graphmodel.GraphModel
import kotlinx.coroutines.flow.StateFlow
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

@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    private val app get() = RuntimeEnvironment.getApplication() as CaloryApplication

    @Before
    fun profile() {
        tutorialDoneWithProfile(app)
        // 1800 kcal is the goal that the day's percentage is measured against.
        AppStore.setSuggestedGoal(1800, app)
    }

    @Test
    /** A logged day shows in the day view with its total against the goal, and in the week's chart. */
    fun historyShowsTheDaysCaloriesAndTheWeeksChart() {
        val screen = historyWith("log-1") { food_name = "Toast"; field_energy = 250.0; foodType = 2; ndbno = "0"; mealCategory = 1 }
        assertTrue(texts(screen).contains("Toast"))
        // 250 / 1800 = 13.9%, shown as 14%.
        assertTrue(texts(screen).contains("250kcal \u2022 14%"))
        // In the merged tree the clickable tab carries its label in its own Text, so one node has
        // both Week and OnClick.
        nodes(screen).first { "Week" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } && it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle(3, screen)
        // the week's calorie chart, whose average is the one logged day
        assertTrue(texts(screen).toString(), texts(screen).contains("Daily avg 250"))
        @Suppress("UNCHECKED_CAST")
        val charts = (screen.historyState.logRowsFlow as StateFlow<List<*>>).value.filterIsInstance<GraphModel>()
        assertEquals(250.0, charts.first().avegValue, 0.01)
    }

    @Test
    /** Two servings of a third of a cup name the serving with their quantity, not a fraction that a double's digits break. */
    fun historyNamesTwoThirdCupServingsWithTheirQuantity() {
        val screen = historyWith("log-2") {
            food_name = "Rice"; field_energy = 140.0; caloryType = 1; foodType = 1; ndbno = "1"; mealCategory = 1
            servingSize = "1/3 cup"; servingSize_eqv = 50.0; servingSize_eunit = "g"; usedQuantity = 2.0
        }
        // The label joins usedQuantity in parentheses, the serving text and servingSize_eqv with
        // its unit: (2.0) 1/3 cup 50.0 g.
        assertTrue(texts(screen).toString(), texts(screen).contains("(2.0) 1/3 cup 50.0 g"))
    }

    /** Saves a log of today (goal 1800 kcal) whose food [food] sets, and opens the history on it. */
    private fun historyWith(id: String, food: CaloryLog.() -> Unit): HistoryJetpackActivity {
        // The current date-time string is parsed back into a date, so timestamp and dtMonth both
        // come from one moment.
        val now = CaloryUtils.parseDateTime(CaloryUtils.currentDateTimeString)
        val log = CaloryLog().apply {
            // food() runs first, so the date, id and goal set after it override anything the
            // lambda set.
            food()
            timestamp = now.toString(); dtString = CaloryUtils.currentDateString
            dtMonth = CaloryUtils.getMonthOfTime(now.time); lastUpdatedDate = CaloryUtils.currentDateTimeString
            uniqueId = id; goalValue = 1800.0
        }
        // Saved before the activity is built, so the history has the log when it loads.
        CaloryLogDb.saveLog(app, log, false, false, false, 28)
        val screen = Robolectric.buildActivity(HistoryJetpackActivity::class.java).setup().get()
        settle(3, screen)
        return screen
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.ui.InternalComposeUiApi::class)
    private fun settle(seconds: Int, activity: android.app.Activity) = repeat(seconds * 10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        views(activity.window.decorView).filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() }
        Thread.sleep(10)
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * Compose text only; classic TextViews aren't read.
     */
    private fun texts(activity: android.app.Activity) = nodes(activity).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /**
     * rootSemanticsNode is the merged tree, so a clickable row gathers its children's texts onto
     * itself.
     */
    private fun nodes(activity: android.app.Activity): List<SemanticsNode> =
        views(activity.window.decorView).filterIsInstance<ViewRootForTest>().flatMap { root ->
            generateSequence(listOf(root.semanticsOwner.rootSemanticsNode)) { l -> l.flatMap { it.children }.takeIf { it.isNotEmpty() } }.flatten().toList()
        }
}
