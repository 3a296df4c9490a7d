package com.ralvotia.calory.widget

import com.ralvotia.calory.until
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.calory.util.AppStore
import app.calory.util.CaloryUtils
import app.data.CaloryLogDb
import app.data.MacroDao
import app.data.PlateDao
import com.ralvotia.calory.R
import com.ralvotia.calory.model.caloryLog.CaloryLog
import com.ralvotia.calory.model.plate.Plate
import com.ralvotia.calory.utils.CaloryApplication
import com.ralvotia.calory.activity.MainActivity
import com.ralvotia.calory.widget.macro.MacroWidgetProvider
import com.ralvotia.calory.widget.macro.MacroWidgetService
import com.ralvotia.calory.widget.plate.PlateWidgetProvider
import com.ralvotia.calory.widget.plate.PlateWidgetService
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import preferences.PreferenceStore
import unnamed.MacroType

@RunWith(RobolectricTestRunner::class)
class WidgetTest {
    private val app get() = CaloryApplication.instance!!
    private val today get() = CaloryUtils.getCurrentDateString()
    private val manager get() = shadowOf(AppWidgetManager.getInstance(app))

    @Before
    fun tutorialDone() {
        PreferenceStore.putBoolean(app.prefs, "tutorial_finish", true)
        AppStore.setSuggestedGoal(2000, app)
        // the app seeds its meal types and plates on a background thread when it starts
        until { PlateDao.getAllPlates(app, false).isNotEmpty() && CaloryUtils.loadMealTypes(0, app).isNotEmpty() && MacroDao.getAllMacros(app).isNotEmpty() }
    }

    @Test
    fun theWidgetsShowTodaysCaloriesWaterAndMacros() {
        // macro and water tracking on, as the macro list's and the water macro's switches store them
        AppStore.setMacroTrackingEnabled(app, true)
        for (water in MacroDao.getMacroByUniqueId(MacroType.water.uniqueId())) MacroDao.updateMacro(app, water.apply { isEnabled = true })
        for ((id, energy, water) in listOf(Triple("w1", 500.0, 0.0), Triple("w2", 0.0, 750.0))) {
            val log = CaloryLog().apply { uniqueId = id; dtString = today; field_energy = energy; field_water = water; food_name = id }
            CaloryLogDb.saveLog(app, log, false, false, false, 0)
        }
        until { CaloryLogDb.getLogsForDate(today, app).size == 2 }
        val calory = widget(CaloryWidgetProvider::class.java, R.layout.calory_widget_view_material_you)
        val remaining = widget(RemainingCaloryWidgetProvider::class.java, R.layout.remaining_calory_widget_view_material)
        val water = widget(WaterWidgetProvider::class.java, R.layout.water_widget_provider_material)
        assertEquals(
            listOf("500 kcal", "25%", "1,500", "Remaining 1,500", "750 ml", "38%"),
            texts(calory, R.id.tvconsumeValue, R.id.txt_percentage, R.id.txt_remainingCalory) +
                texts(remaining, R.id.txt_remainingCalory) + texts(water, R.id.tvconsumeValue, R.id.txt_percentage)
        )
        // the macro widget's list: the energy row, then the macros, locked while the app is unpaid
        val macroId = manager.createWidget(MacroWidgetProvider::class.java, R.layout.macro_widget_provider_material)
        val rows = Robolectric.buildService(MacroWidgetService::class.java).create().get().onGetViewFactory(Intent())
        rows.onDataSetChanged()
        val energy = rows.getViewAt(0).apply(app, FrameLayout(app))
        val macro = rows.getViewAt(1).apply(app, FrameLayout(app))
        assertEquals(listOf("500 kcal", "locked"), texts(energy, R.id.tvGoalValue) +
            (if (macro.findViewById<View>(R.id.img_lock).visibility == View.VISIBLE) "locked" else "shown"))
        // a tap on a row comes back as the list's OPENAPP broadcast, which opens the home screen once the tutorial is done
        manager.getAppWidgetProviderFor(macroId).onReceive(app, Intent("calory.widget.OPENAPP"))
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aTapOnAPlateInThePlateWidgetLogsItForTheCurrentMeal() {
        val id = manager.createWidget(PlateWidgetProvider::class.java, R.layout.plate_widget_provider_material_you)
        val rows = Robolectric.buildService(PlateWidgetService::class.java).create().get().onGetViewFactory(Intent())
        rows.onDataSetChanged()
        val plate = PlateDao.getAllPlates(app, false)[0] as Plate
        // a plate without an icon shows its calories in the plain container
        assertEquals(listOf("300", "kcal"), texts(rows.getViewAt(0).apply(app, FrameLayout(app)), R.id.tvValueWithoutIcon, R.id.tvunitWithoutIcon))
        // the row's fill-in intent carries its position into the grid's click template; the provider
        // logs through the application it found when its class was loaded (under Robolectric, the
        // first test's of this run)
        val tap = Intent(app, PlateWidgetProvider::class.java).setAction("com.ralvotia.calory.widget.plate.COLLECTION_VIEW_ACTION")
            .putExtra("appWidgetId", id).putExtra("com.ralvotia.calory.widget.plate.EXTRA_ITEM", 0)
        manager.getAppWidgetProviderFor(id).onReceive(app, tap)
        val logged = PlateWidgetProvider.appInstance
        until { CaloryLogDb.getLogsForDate(today, logged).any { it.plateName == plate.plateName } }
        val log = CaloryLogDb.getLogsForDate(today, logged).single { it.plateName == plate.plateName }
        assertEquals(300.0, log.field_energy, 0.0)
    }

    private fun widget(provider: Class<out android.appwidget.AppWidgetProvider>, layout: Int): View =
        manager.getViewFor(manager.createWidget(provider, layout))

    private fun texts(view: View, vararg ids: Int) = ids.map { view.findViewById<TextView>(it).text.toString() }
}
