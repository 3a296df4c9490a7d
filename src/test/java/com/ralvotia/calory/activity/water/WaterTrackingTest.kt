/*
 * Tests the water tracking screen for a user seeded through the app's upload task: choosing a
 * unit, editing a preset, logging a glass through the add-log sheet, and saving the water goal.
 * Work the app does on worker threads is given time by idle, which sleeps in real time and then
 * runs the main looper for the same span, so each step waits a fixed while before it checks. Paid
 * features are switched on by writing the purchase preference directly before a screen is built.
 */
package com.ralvotia.calory.activity.water

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.billing.AppConstants
import app.billing.DateHelper
import app.calory.sheet.AddLogDialog
import app.calory.sheet.WaterPresetEditSheet
import app.checks.PreferenceStore
import app.data.MacroDao
import app.data.WaterPresetStore
import app.ui.compose.UploadTask
import com.ralvotia.calory.R
import com.ralvotia.calory.clickText
import com.ralvotia.calory.model.profile.ProfileModel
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
import org.robolectric.shadows.ShadowDialog
import unnamed.MacroType
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WaterTrackingTest {
    private val app get() = RuntimeEnvironment.getApplication() as CaloryApplication

    /** A user past the tutorial, with a profile, once the app has seeded its water presets and macros. */
    @Before
    fun user() {
        PreferenceStore.putBoolean(app.prefs, "tutorial_finish", true)
        // Stores a profile with water tracking on and a 2000 ml goal through the app's upload
        // task.
        UploadTask(app, false, ProfileModel().apply { name = "Anna"; weight = 70f; height = 170f; isWaterTracking = true; waterGoal = 2000.0 }, 3).invoke(null)
        // Up to 50 waits of 100 ms until both the presets and the water macro exist; repeat does
        // not stop early, it only skips the wait once both are there, and it never fails by
        // itself.
        repeat(50) { if (WaterPresetStore.queryAllPresets(app).isEmpty() || water() == null) idle(100) }
    }

    @Test
    fun unitPickIsStoredAndShown() {
        val screen = Robolectric.buildActivity(WaterTrackingActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.row_onUnitClick).performClick()
        idle(300)
        // the sheet's rows, as its Compose content shows them: the "UK fl oz" row is tapped
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, "UK fl oz")
        idle(300)
        // UK fl oz is stored as unit index 1, and the screen's unit label follows it.
        assertEquals(1, app.prefs!!.getInt("waterUnit", -1))
        assertEquals("UK fl oz", screen.findViewById<TextView>(R.id.txt_waterUnit).text.toString())
    }

    /**
     * The water macro, or null while the app has not yet seeded it.
     */
    private fun water() = MacroDao.getMacroByUniqueId(MacroType.water.getUniqueId()).firstOrNull()

    /**
     * Sleeping first gives worker threads real time to post their results; idling the main looper
     * for the same span then runs them.
     */
    private fun idle(millis: Long) {
        Thread.sleep(millis)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    @Test
    fun presetIsEditedLoggedAsAGlassAndGoalSaved() {
        val screen = Robolectric.buildActivity(WaterTrackingActivity::class.java).setup().get()
        idle(200)
        val presets = screen.findViewById<RecyclerView>(R.id.recycle_presets)
        val row = presets.getChildAt(0)
        assertEquals("250", row.findViewById<TextView>(R.id.tvValue).text.toString())
        assertEquals("ml", row.findViewById<TextView>(R.id.tvUnit).text.toString())
        // unpaid: the goal editor waits behind macro tracking, the lock shows instead of the reminder switch
        assertEquals(View.GONE, screen.findViewById<View>(R.id.txt_save).visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ivLockAdd).visibility)

        // a tap on the preset opens its editor; a new amount is stored and shown
        row.findViewById<View>(R.id.llMain).performClick()
        idle(200)
        // single fails if the tap opened no editor or more than one.
        val sheet = screen.supportFragmentManager.fragments.filterIsInstance<WaterPresetEditSheet>().single()
        assertEquals("250", sheet.presetInput.text.toString())
        sheet.presetInput.setText("330")
        sheet.txtSave.performClick()
        idle(300)
        // The edited value replaces 250 both in the store and in the first row.
        assertEquals(330.0, WaterPresetStore.queryAllPresets(app)[0].value, 0.001)
        assertEquals("330", presets.getChildAt(0).findViewById<TextView>(R.id.tvValue).text.toString())

        // a glass: the add-log sheet in water mode logs the tapped preset for today
        val glass = AddLogDialog().apply { logType = AppConstants.layoutSecond; isWaterMode = true }
        glass.show(screen.supportFragmentManager, glass.tag)
        // Running pending transactions at once creates the sheet's view before its list is read.
        screen.supportFragmentManager.executePendingTransactions()
        idle(500)
        glass.view!!.findViewById<RecyclerView>(R.id.recyle_water).getChildAt(0).findViewById<View>(R.id.llMain).performClick()
        idle(300)
        val db = app.dbManager
        // Sums the water field of today's type 3 logs: exactly 330 means one glass of the edited
        // preset and no other water logged today.
        db.readableDatabase.rawQuery("SELECT SUM(${db.logFieldWater}) FROM ${db.logFoodTable} WHERE ${db.logCaloryType} = 3 AND ${db.logDtString} = ?",
            arrayOf(DateHelper.getCurrentDateString())).use { it.moveToFirst(); assertEquals(330.0, it.getDouble(0), 0.001) }

        // paid (set by the test): the switch turns water tracking on and opens the goal, which is saved to the water macro
        app.prefs!!.edit().putBoolean("purchase", true).commit()
        val paid = Robolectric.buildActivity(WaterTrackingActivity::class.java).setup().get()
        idle(200)
        assertEquals(View.GONE, paid.findViewById<View>(R.id.ivLockAdd).visibility)
        paid.findViewById<View>(R.id.sw_notification).performClick()
        // Polls up to 30 times at 100 ms for the switch's change to reach the stored macro.
        repeat(30) { if (!water()!!.isEnabled) idle(100) }
        assertTrue(water()!!.isEnabled)
        assertEquals(View.VISIBLE, paid.findViewById<View>(R.id.linear_dataLayout).visibility)
        paid.goalEdit.setText("2500")
        paid.saveText.performClick()
        // A saved goal closes the screen, so finishing marks the save as done.
        repeat(30) { if (!paid.isFinishing) idle(100) }
        assertTrue(paid.isFinishing)
        assertEquals(2500.0, water()!!.goalValue, 0.001)
    }

    @Test
    fun aGoalOfOnlyAPointIsNotSaved() {
        app.prefs!!.edit().putBoolean("purchase", true).commit()
        val screen = Robolectric.buildActivity(WaterTrackingActivity::class.java).setup().get()
        idle(200)
        val goal = water()!!.goalValue
        // A lone point is not a number: the screen stays open and the stored goal is unchanged.
        screen.goalEdit.setText(".")
        screen.saveText.performClick()
        idle(200)
        assertFalse(screen.isFinishing)
        assertEquals(goal, water()!!.goalValue, 0.001)
    }
}
