/*
 * Tests the macro goal screens: the listing of active and inactive macros, the paid tracking
 * switch, and editing a goal in the Compose editor and in the older view-based editor. Results are
 * read back through MacroDao. The @Before step marks the tutorial done and waits for the default
 * macros to exist, because each test looks them up by type. idle mixes real sleeps with looper
 * time and re-lays out Compose roots, so background writes and recomposition both finish. nodes
 * walks the unmerged semantics tree, so the editor's text field is its own node with its own
 * SetText action.
 */
package com.ralvotia.calory.activity.macro

import android.app.Activity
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
import androidx.compose.ui.text.AnnotatedString
import androidx.recyclerview.widget.RecyclerView
import app.calory.util.AppStore
import app.checks.PreferenceStore
import app.data.MacroDao
import com.ralvotia.calory.R
import com.ralvotia.calory.model.macro.MacroObject
import com.ralvotia.calory.utils.CaloryApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.ralvotia.calory.jetpack.activity.macro.MacroEditActivity as MacroEditJetpackActivity

@RunWith(RobolectricTestRunner::class)
class MacroTest {
    private val app get() = RuntimeEnvironment.getApplication() as CaloryApplication

    /** A user past the tutorial, once the app has seeded its default macros. */
    @Before
    fun user() {
        // Marks the tutorial done in prefs, then waits up to 50 × 100 ms (about 5 s) for at least
        // three macros, which the app writes in the background.
        PreferenceStore.putBoolean(app.prefs, "tutorial_finish", true)
        repeat(50) { if (MacroDao.getAllMacros(app).size < 3) idle(null, 100) }
    }

    /**
     * Types 0, 1 and 15 are the protein, carbohydrate and vitamin D macros used below; first
     * throws if the type is absent.
     */
    private fun macro(type: Int) = MacroDao.getAllMacros(app).filterIsInstance<MacroObject>().first { it.macroType == type }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.ui.InternalComposeUiApi::class)
    private fun idle(activity: Activity?, millis: Long) {
        // Steps 50 ms at a time: a real sleep, then the same amount of looper time. Any millis up
        // to 50 still runs one step, and 300 runs six.
        var left = millis
        while (left > 0) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            activity?.let { a -> views(a.window.decorView).filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() } }
            left -= 50
        }
    }

    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun nodes(activity: Activity): List<SemanticsNode> =
        views(activity.window.decorView).filterIsInstance<ViewRootForTest>().flatMap { root ->
            generateSequence(listOf(root.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten().toList()
        }

    @Test
    fun goalsAreListedEditedAndStored() {
        // The controller is kept so the activity can be paused and resumed after the purchase flag
        // changes.
        val listing = Robolectric.buildActivity(MacroListingActivity::class.java).setup()
        idle(listing.get(), 300)
        val rows = listing.get().findViewById<RecyclerView>(R.id.recycle_active)
        // Row 0 of the active list is protein, which shows the default goal of 55 g.
        assertEquals("Proteins:", rows.getChildAt(0).findViewById<TextView>(R.id.txt_macroName).text.toString())
        assertEquals("55 g", rows.getChildAt(0).findViewById<TextView>(R.id.txt_macroGoalValue).text.toString())
        // the macros not tracked (calcium, vitamins, water) are listed in their own section
        assertEquals(View.VISIBLE, listing.get().findViewById<View>(R.id.linear_inactive).visibility)
        assertTrue(listing.get().findViewById<RecyclerView>(R.id.recycle_inactive).childCount > 0)
        // unpaid: the tracking switch stays behind the lock
        assertEquals(View.VISIBLE, listing.get().findViewById<View>(R.id.ivLockAdd).visibility)
        assertEquals(View.GONE, listing.get().findViewById<View>(R.id.sw_macroTracking).visibility)

        // paid (set by the test): the switch shows and turns macro tracking on
        app.prefs!!.edit().putBoolean("purchase", true).commit()
        listing.pause().resume()
        assertEquals(View.VISIBLE, listing.get().findViewById<View>(R.id.sw_macroTracking).visibility)
        // performClick on a switch toggles it and runs its listener, which stores the tracking
        // setting.
        listing.get().findViewById<View>(R.id.sw_macroTracking).performClick()
        assertTrue(AppStore.isMacroTrackingEnabled(app))

        // a tap on the protein row opens the editor with it; a new goal in grams is stored
        rows.getChildAt(0).findViewById<View>(R.id.relative_wholeLayout).performClick()
        val next: Intent = shadowOf(app).nextStartedActivity
        assertEquals(MacroEditJetpackActivity::class.java.name, next.component!!.className)
        val editor = Robolectric.buildActivity(MacroEditJetpackActivity::class.java, next).setup().get()
        idle(editor, 300)
        // The first node with a SetText action is taken as the goal field; its text starts at the
        // stored 55.
        val field = nodes(editor).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        assertEquals("55", field.config.getOrNull(SemanticsProperties.EditableText)?.text)
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("60"))
        editor.findViewById<View>(R.id.txt_save).performClick()
        // Waits up to 40 × 100 ms for the save to finish the editor, and only then reads the
        // stored goal.
        repeat(40) { if (!editor.isFinishing) idle(editor, 100) }
        assertTrue(editor.isFinishing)
        assertEquals(60.0, macro(0).goalValue, 0.001)

        // the older editor: its goal field and switch are saved as they stand
        val carbs = macro(1)
        // The older editor also takes the macro itself in the macroObj extra.
        val old = Robolectric.buildActivity(MacroEditActivity::class.java, Intent(app, MacroEditActivity::class.java).putExtra("macroObj", carbs)).setup().get()
        assertEquals("130", old.goalValueEdit!!.text.toString())
        old.goalValueEdit!!.setText("150")
        old.enabledSwitch!!.isChecked = false
        // This editor finishes during the click itself, so no idling is needed before the checks.
        old.saveText!!.performClick()
        assertTrue(old.isFinishing)
        assertEquals(150.0, macro(1).goalValue, 0.001)
        assertFalse(macro(1).isEnabled)
    }

    @Test
    fun aVitaminDGoalSavedWithItsFieldEmptyKeepsItsGoal() {
        // Vitamin D may be written after the three macros the @Before step waits for, so this
        // waits for it too.
        repeat(50) { if (MacroDao.getAllMacros(app).none { (it as? MacroObject)?.macroType == 15 }) idle(null, 100) }
        val vitaminD = macro(15)
        val goal = vitaminD.goalValue
        val intent = Intent(app, MacroEditJetpackActivity::class.java).putExtra("macroObj", vitaminD)
        val editor = Robolectric.buildActivity(MacroEditJetpackActivity::class.java, intent).setup().get()
        idle(editor, 300)
        val field = nodes(editor).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        // The field's text is set to empty before saving; the stored goal must still equal the one
        // read before the editor opened.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(""))
        editor.findViewById<View>(R.id.txt_save).performClick()
        repeat(40) { if (!editor.isFinishing) idle(editor, 100) }
        // A tight delta, since the goal must come back unchanged, not recomputed.
        assertEquals(goal, macro(15).goalValue, 1e-9)
    }
}
