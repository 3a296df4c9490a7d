package com.ralvotia.calory.activity

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.billing.DateHelper
import app.calory.util.AppStore
import app.data.CaloryLogDb
import app.calory.sheet.AddLogDialog
import app.adapter.PlatesAdapter
import app.calory.util.CaloryUtils
import com.ralvotia.calory.R
import com.ralvotia.calory.clickText
import com.ralvotia.calory.composeTexts
import com.ralvotia.calory.tutorialDoneWithProfile
import com.ralvotia.calory.until
import com.ralvotia.calory.activity.food.CommonFoodMenuActivity
import com.ralvotia.calory.activity.settings.SettingActivity
import com.ralvotia.calory.jetpack.activity.fasting.FastingActivity
import com.ralvotia.calory.jetpack.activity.history.HistoryJetpackActivity
import com.ralvotia.calory.jetpack.activity.weightTracking.WeightTrackingActivity
import com.ralvotia.calory.utils.CaloryApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import preferences.PreferenceStore
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun splashOpensTheHomeOnceTheTutorialIsDoneAndItsBarOpensTheScreens() {
        // the home circle's view needs an accelerometer, which Robolectric's device lacks
        val sensors = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.content.Context.SENSOR_SERVICE) as android.hardware.SensorManager
        shadowOf(sensors).addSensor(org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER))
        val app = CaloryApplication.getAppInstance()
        // the tutorial's end: the flag and the goal, as TutorialGoalFragment stores them
        PreferenceStore.putBoolean(app.prefs, "tutorial_finish", true)
        AppStore.setSuggestedGoal(1800, app)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        // the meal types are seeded in the background as the app starts
        val db = app.dbManager
        while (db.readableDatabase.rawQuery("SELECT * FROM " + db.mealTypeTable, null).use { it.count } < 5) Thread.sleep(50)
        val homeScreen = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        val home = homeScreen.get()
        val meals = home.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycle_mealList)
        for (i in 1..50) {
            idle()
            if (meals.childCount > 0) break
            Thread.sleep(100)
        }
        // the day's meals, the first by its start time
        assertEquals("Breakfast", meals.getChildAt(0).findViewById<TextView>(R.id.txt_mealName).text.toString())
        assertEquals("0", home.tvconsumeValue.text.toString())
        assertEquals(" 1,800", home.tv_remainingValue.text.toString())
        assertEquals("0%", home.findViewById<TextView>(R.id.txt_percentage).text.toString())

        val tabs = mapOf(R.id.btn_food to CommonFoodMenuActivity::class.java, R.id.btn_weight to WeightTrackingActivity::class.java,
            R.id.btn_history to HistoryJetpackActivity::class.java, R.id.btn_fasting to FastingActivity::class.java,
            R.id.btn_settings to SettingActivity::class.java)
        for ((button, screen) in tabs) {
            home.findViewById<android.view.View>(button).performClick()
            idle()
            val opened: Intent = shadowOf(app).nextStartedActivity
            assertEquals(screen.name, opened.component!!.className)
            // the screen is registered, so the system would start it
            assertNotNull(app.packageManager.getActivityInfo(opened.component!!, 0))
        }
        // a fast started on the fasting screen shows on the home's card once the home is back in front
        homeScreen.pause()
        val fasting = Robolectric.buildActivity(FastingActivity::class.java).setup()
        until { composeTexts(fasting.get()).contains("Start fasting") }
        clickText(fasting.get().window.decorView, "Start fasting")
        fasting.pause().stop().destroy()
        homeScreen.resume()
        until { composeTexts(home).contains("Fasting") }
        assertTrue(composeTexts(home).toString(), composeTexts(home).none { it == "Start fasting" })
        // the plus button opens the add-log sheet
        home.findViewById<android.view.View>(R.id.btn_add).performClick()
        idle()
        assertNotNull(home.supportFragmentManager.fragments.filterIsInstance<AddLogDialog>().firstOrNull())
        // closed, so that its receivers leave the app-wide local broadcast manager, which outlives the test
        homeScreen.pause().stop().destroy()
    }

    /** A meal's "+" on the home: the add-log sheet logs the calories on the home's day, under the meal that it picks
     *  (the meal of the hour), and the open home shows them there and in its totals; so does a plate that the add
     *  button's sheet logs next. */
    @Test
    fun mealPlusLogsUnderThatMealOnTheDay() {
        val app = CaloryApplication.getAppInstance()
        val sensors = app.getSystemService(android.content.Context.SENSOR_SERVICE) as android.hardware.SensorManager
        shadowOf(sensors).addSensor(org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER))
        tutorialDoneWithProfile(app)
        AppStore.setSuggestedGoal(1800, app)
        val db = app.dbManager
        until { db.readableDatabase.rawQuery("SELECT * FROM " + db.mealTypeTable, null).use { it.count } >= 5 }
        val homeScreen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = homeScreen.get()
        val meals = home.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycle_mealList)
        until { meals.childCount > 0 }
        meals.getChildAt(0).findViewById<android.view.View>(R.id.icon_add).performClick()
        idle()
        val sheet = home.supportFragmentManager.fragments.filterIsInstance<AddLogDialog>().single()
        // the sheet picks the meal from the meal types that it loads in the background
        until { sheet.selectedMealType != null }
        // an amount too large for a whole number is refused (the field cleared), not a crash
        sheet.calorieEdit!!.setText("3000000000")
        sheet.addPlateButton!!.performClick()
        idle()
        assertEquals("", sheet.calorieEdit!!.text.toString())
        assertEquals(0, CaloryLogDb.getLogsForDate(DateHelper.getCurrentDateString(), app).size)
        sheet.calorieEdit!!.setText("200")
        sheet.addPlateButton!!.performClick()
        // a meal's row, scrolled to (the list shows the rows that fit), shows the meal's total
        val mealShows = { kcal: String -> (0 until (meals.adapter?.itemCount ?: 0)).any { row ->
            meals.scrollToPosition(row)
            idle()
            meals.findViewHolderForAdapterPosition(row)?.itemView?.findViewById<TextView>(R.id.txt_calorysize)?.text.toString().startsWith(kcal) } }
        until { home.tvconsumeValue.text.toString() == "200" }
        until { mealShows("200") }
        assertEquals(" 1,600", home.tv_remainingValue.text.toString())
        assertEquals("11%", home.txt_percentage.text.toString())
        assertEquals(listOf(200.0), CaloryLogDb.getLogsForDate(DateHelper.getCurrentDateString(), app).map { it.field_energy })
        // a long press on the entry opens its edit dialog, which shows its calories in the energy unit
        val entries = (0 until meals.childCount).map { meals.getChildAt(it).findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycle_foodlog) }
        entries.first { it.childCount > 0 }.getChildAt(0).findViewById<android.view.View>(R.id.relative_topLayout).performLongClick()
        val edit = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertEquals("200", edit.findViewById<TextView>(R.id.tvValue).text.toString())
        assertEquals("kcal", edit.findViewById<TextView>(R.id.tvunit).text.toString())
        edit.dismiss()

        // a plate from the add button's sheet: its tile logs it, and the open home counts it too
        home.findViewById<android.view.View>(R.id.btn_add).performClick()
        idle()
        val plateSheet = home.supportFragmentManager.fragments.filterIsInstance<AddLogDialog>().last()
        val plates = plateSheet.view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycle_platelist)
        val isPlate = { it: com.ralvotia.calory.model.plate.Plate -> !it.isFoodDirectory && !it.isWaterMenu && !it.isBarcodeMenu && it.calorySize > 0 }
        until { plateSheet.selectedMealType != null && (plates.adapter as? PlatesAdapter)?.items?.any(isPlate) == true }
        val position = (plates.adapter as PlatesAdapter).items.indexOfFirst(isPlate)
        val plate = (plates.adapter as PlatesAdapter).items[position]
        plates.scrollToPosition(position)
        until { plates.findViewHolderForAdapterPosition(position) != null }
        plates.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(R.id.frame_mainLayout).performClick()
        val total = CaloryUtils.formatEnergy(200 + plate.calorySize, app, true)
        until { home.tvconsumeValue.text.toString() == total }
        // the plate's meal (the meal of the hour that the sheet picked) counts it, beside the 200 if that went there too
        val sameMeal = plateSheet.selectedMealType!!.meal_category == sheet.selectedMealType!!.meal_category
        until { mealShows(if (sameMeal) total else CaloryUtils.formatEnergy(plate.calorySize, app, true)) }
        assertEquals(" " + CaloryUtils.formatEnergy((1800 - 200 - plate.calorySize).toInt(), app, true), home.tv_remainingValue.text.toString())
        // every meal row (the list stands at full height) lists its own entries, which add up to its total
        for (row in (0 until meals.childCount).map { meals.getChildAt(it) }) {
            val entries = row.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycle_foodlog)
            val kcal = (0 until entries.childCount).sumOf { entries.getChildAt(it).findViewById<TextView>(R.id.txt_servingSize).text.toString().removeSuffix("kcal").toDouble() }
            assertEquals(if (kcal > 0) CaloryUtils.formatEnergy(kcal, app, true) + "kcal" else "", row.findViewById<TextView>(R.id.txt_calorysize).text.toString())
        }
        homeScreen.pause().stop().destroy()
    }
}
