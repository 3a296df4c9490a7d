/*
 * Tests plates end to end. A plate is built in AddPlateActivity from a chosen icon and a
 * hand-entered food, then logged to the day from the add-log sheet, and a stored plate is renamed
 * and deleted. Child screens started for a result are built from the add screen's recorded intent,
 * and their results are passed back with receiveResult. Stored plates are read through
 * PlateDao.getAllPlates and logged entries straight from the log table with SQL. idle moves the
 * main looper's clock, 700 ms by default, and waitFor repeats it for lists filled on a worker
 * thread.
 */
package com.ralvotia.calory.activity.plates

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.PlatesAdapter
import app.billing.AppConstants
import app.calory.util.CaloryUtils
import app.data.PlateDao
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.activity.meal.MealListActivity
import com.ralvotia.calory.model.plate.Plate
import com.ralvotia.calory.utils.CaloryApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlateTest {
    private val app get() = RuntimeEnvironment.getApplication() as CaloryApplication

    /**
     * Runs the looper's tasks due within that span of its clock; no real time passes.
     */
    private fun idle(ms: Long = 700) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Lets the main looper run until [done] holds (the sheet loads its lists on a worker thread). */
    private fun waitFor(done: () -> Boolean) {
        // Up to 100 rounds of 100 ms looper time and 20 ms real sleep. It returns without failing
        // when the rounds run out.
        for (i in 1..100) {
            idle(100)
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun aPlateIsMadeWithAnIconAndAFoodSavedAndLoggedToTheDay() {
        val add = Robolectric.buildActivity(AddPlateActivity::class.java).setup().get()
        idle()
        add.findViewById<EditText>(R.id.edt_name).setText("Lunch box")
        // no food yet: the plate is refused
        add.findViewById<View>(R.id.txt_addPlate).performClick()
        // A plate with no food gets this toast instead of being saved.
        assertEquals(app.getString(R.string.str_select_food_error_message), ShadowToast.getTextOfLatestToast())

        // the icon comes from the icon chooser
        add.findViewById<View>(R.id.relative_icon).performClick()
        val iconRequest = shadowOf(add).nextStartedActivityForResult.intent
        val chooser = Robolectric.buildActivity(ChooseIconActivity::class.java, iconRequest).setup().get()
        idle()
        // The first icon in the chooser is ticked, and its name is the one expected below.
        chooser.findViewById<RecyclerView>(R.id.rv_icons).getChildAt(0).findViewById<View>(R.id.HMTick).performClick()
        idle()
        shadowOf(add).receiveResult(iconRequest, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        // The returned icon name is kept on the add screen before the plate is saved.
        assertEquals("icons8-apple", add.iconName)

        // a food entered by hand
        add.findViewById<View>(R.id.add_manual).performClick()
        val foodRequest = shadowOf(add).nextStartedActivityForResult.intent
        val manual = Robolectric.buildActivity(AddManualFoodActivity::class.java, foodRequest).setup().get()
        manual.findViewById<EditText>(R.id.edt_name).setText("Rice")
        manual.findViewById<EditText>(R.id.edt_calory).setText("250")
        manual.findViewById<EditText>(R.id.edt_carbs).setText("50")
        manual.findViewById<View>(R.id.txt_continue).performClick()
        // The manual food screen's result is handed back as the system would return it.
        shadowOf(add).receiveResult(foodRequest, shadowOf(manual).resultCode, shadowOf(manual).resultIntent)
        idle()
        // The carbs show as 50.0 while the energy shows as 250.
        assertTrue(texts(add.window.decorView).containsAll(listOf("Rice", "250", "50.0")))

        add.findViewById<View>(R.id.txt_addPlate).performClick()
        // Two seconds of looper time for the save.
        idle(2000)
        assertTrue(add.isFinishing)
        val plate = (PlateDao.getAllPlates(app, false) as ArrayList<Plate>).first { it.plateName == "Lunch box" }
        // With one food of 250 kcal, the plate's calorie size is 250.
        assertEquals(250.0, plate.calorySize, 0.001)
        assertEquals("icons8-apple", plate.iconName)

        // logged to the day from the add-log sheet, which the home screen's add button opens
        CaloryUtils.seedMealTypes(app)
        val host = Robolectric.buildActivity(MealListActivity::class.java).setup().get()
        BaseActivity.showBottomSheet(host, AppConstants.layoutSecond, false, false, false, 0)
        idle()
        // The last fragment of the host is taken to be the sheet just shown.
        val plates = host.supportFragmentManager.fragments.last().view!!.findViewById<RecyclerView>(R.id.recycle_platelist)
        // The sheet's plate list is treated as loaded once it holds more than three items.
        waitFor { plates.adapter!!.itemCount > 3 }
        val position = (plates.adapter as PlatesAdapter).items.indexOfFirst { it.plateName == "Lunch box" }
        // Scrolling makes the plate's row bound, so it has a view holder below.
        plates.scrollToPosition(position)
        idle()
        val row = plates.findViewHolderForAdapterPosition(position)!!.itemView
        assertTrue(texts(row).contains("250"))
        row.findViewById<View>(R.id.frame_mainLayout).performClick()
        idle()
        // Reads non-archived log rows straight from the database; use closes the cursor even when
        // an assertion fails.
        app.dbManager.readableDatabase.rawQuery(
            "SELECT log_food_name, log_plateName, log_field_energy FROM loglfoodTable WHERE log_isArchived = 0", null
        ).use {
            assertTrue(it.moveToFirst())
            // The first row must be the plate's food, logged under the plate's name with its 250
            // kcal.
            assertEquals("Rice Lunch box 250.0", it.getString(0) + " " + it.getString(1) + " " + it.getDouble(2))
        }
    }

    @Test
    fun aStoredPlateIsRenamedAndDeleted() {
        // The lambda queries again on every call, so each use sees the plates stored at that
        // moment; the filter on one id yields that plate or nothing.
        val stored = { (PlateDao.getAllPlates(app, false) as ArrayList<Plate>).filter { it.uniqueId == "DefaultPlate-F962F5BF-B71A-4765-9852-8C9A596CCCB4" } }
        // The plate with this id must be stored before the test can open it.
        waitFor { stored().isNotEmpty() }
        // single throws unless exactly one plate has that id.
        val edit = Robolectric.buildActivity(AddPlateActivity::class.java, Intent().putExtra("plateObj", stored().single())).setup().get()
        waitFor { texts(edit.window.decorView).contains("Bananas, raw") }
        assertTrue(texts(edit.window.decorView).containsAll(listOf(app.getString(R.string.str_update_plate), "Banana", "Bananas, raw")))
        edit.findViewById<EditText>(R.id.edt_name).setText("Big banana")
        edit.findViewById<View>(R.id.txt_addPlate).performClick()
        assertTrue(edit.isFinishing)
        // The same id now carries the new name, and the rename leaves the calorie size unchanged.
        assertEquals(listOf("Big banana 105.02"), stored().map { "${it.plateName} ${it.calorySize}" })

        val delete = Robolectric.buildActivity(AddPlateActivity::class.java, Intent().putExtra("plateObj", stored().single())).setup().get()
        idle()
        delete.findViewById<View>(R.id.ivDelete).performClick()
        // Deleting asks for confirmation; the positive button confirms it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(delete.isFinishing)
        // After the delete, PlateDao no longer returns the plate.
        assertTrue(stored().isEmpty())
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.visibility == View.VISIBLE) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> if (view.visibility == View.VISIBLE) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
        else -> emptyList()
    }
}
