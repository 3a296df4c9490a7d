/*
 * Drives the meal-type screens end to end under Robolectric: it seeds the meal types, opens the
 * list, then adds, renames and deletes one type through the add and edit screen. Each screen the
 * list starts is built from the list's next started intent. The test checks both the visible row
 * texts and what CaloryUtils.loadMealTypes reads back. Because the list fills off the main thread,
 * every check on it follows waitFor, and each change is followed by a pause and resume of the same
 * controller before the wait for the new text.
 */
package com.ralvotia.calory.activity.meal

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.calory.util.CaloryUtils
import com.ralvotia.calory.R
import com.ralvotia.calory.utils.CaloryApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MealTest {
    private val app get() = RuntimeEnvironment.getApplication() as CaloryApplication

    /** Lets the main looper run until [done] holds (the lists load on a worker thread). */
    private fun waitFor(done: () -> Boolean) {
        // Tries at most 100 rounds, each moving the main looper's clock 100 ms and then sleeping
        // 20 ms of real time so the worker thread can post its result. That bounds the wait at 10
        // s of looper time and 2 s of sleep. If done never holds, it returns without failing and
        // leaves the assertion after it to report the miss.
        for (i in 1..100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun pickTime(view: View, hour: Int, minute: Int) {
        // The click opens a TimePickerDialog; the cast fails if the latest dialog is of any other
        // kind.
        view.performClick()
        val dialog = ShadowDialog.getLatestDialog() as TimePickerDialog
        dialog.updateTime(hour, minute)
        // updateTime only changes the dialog; pressing the positive button is what hands the
        // chosen time to the screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    private fun openRow(list: MealListActivity, title: String): MealAddActivity {
        val rows = list.findViewById<RecyclerView>(R.id.recycle_active_meal)
        // Searches only the rows the RecyclerView has laid out as children, so the title must be
        // on screen; first throws if no row shows it.
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }.first { texts(it).contains(title) }
        row.findViewById<View>(R.id.relative_wholeLayout).performClick()
        // The click starts the edit screen, which is built here from the intent the list recorded.
        return Robolectric.buildActivity(MealAddActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
    }

    @Test
    fun aMealTypeIsAddedRenamedAndDeleted() {
        CaloryUtils.seedMealTypes(app)
        val controller = Robolectric.buildActivity(MealListActivity::class.java).setup()
        val list = controller.get()
        // The Dinner row is taken as the sign that the seeded list has been drawn.
        waitFor { texts(list.window.decorView).contains("Dinner:") }
        assertTrue(texts(list.window.decorView).containsAll(listOf("Breakfast:", "06:00 AM - 10:00 AM", "Other:")))

        // a new meal whose times overlap breakfast and lunch is refused; later times are saved
        list.findViewById<View>(R.id.ivadd).performClick()
        val add = Robolectric.buildActivity(MealAddActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        add.findViewById<EditText>(R.id.edt_name).setText("Late snack")
        pickTime(add.findViewById(R.id.txt_startTimeValue), 9, 30)
        // 09:30 to 11:00 overlaps breakfast's 06:00 to 10:00 between 09:30 and 10:00, so saving
        // shows the conflict dialog and the screen stays open.
        pickTime(add.findViewById(R.id.txt_endTimeValue), 11, 0)
        add.findViewById<View>(R.id.txt_save).performClick()
        assertEquals(app.getString(R.string.str_meal_time_conflict), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        assertFalse(add.isFinishing)
        // times that enclose breakfast's whole range are refused too
        pickTime(add.findViewById(R.id.txt_startTimeValue), 5, 0)
        // 05:00 to 23:00 starts before and ends after 06:00 to 10:00, so neither endpoint lies
        // inside breakfast, yet the save is still refused.
        pickTime(add.findViewById(R.id.txt_endTimeValue), 23, 0)
        add.findViewById<View>(R.id.txt_save).performClick()
        assertEquals(app.getString(R.string.str_meal_time_conflict), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        assertFalse(add.isFinishing)
        pickTime(add.findViewById(R.id.txt_startTimeValue), 22, 0)
        pickTime(add.findViewById(R.id.txt_endTimeValue), 23, 30)
        add.findViewById<View>(R.id.txt_save).performClick()
        // A finishing screen is the sign that the save of 22:00 to 23:30 went through.
        assertTrue(add.isFinishing)
        val saved = CaloryUtils.loadMealTypes(2, app).first { it.meal_title == "Late snack" }
        // Times are stored as 24-hour text, while the list below shows the same range as 10:00 PM
        // - 11:30 PM.
        assertEquals("22:00-23:30", saved.meal_startTime + "-" + saved.meal_endTime)
        // The waits that follow rely on the list showing its stored rows again after this pause
        // and resume.
        controller.pause().resume()
        waitFor { texts(list.window.decorView).contains("Late snack:") }
        assertTrue(texts(list.window.decorView).contains("10:00 PM - 11:30 PM"))

        // renamed: the same row (id and category) under the new title
        val edit = openRow(list, "Late snack:")
        assertEquals("Late snack", edit.findViewById<EditText>(R.id.edt_name).text.toString())
        edit.findViewById<EditText>(R.id.edt_name).setText("Night snack")
        edit.findViewById<View>(R.id.txt_save).performClick()
        // Filtering by the saved id and expecting exactly one title shows that the rename did not
        // add a second row with that id.
        val renamed = CaloryUtils.loadMealTypes(3, app).filter { it.meal_uniqueId == saved.meal_uniqueId }
        assertEquals(listOf("Night snack"), renamed.map { it.meal_title })
        controller.pause().resume()
        waitFor { texts(list.window.decorView).contains("Night snack:") }

        // deleted: a meal with no logged entries is archived and leaves the list
        openRow(list, "Night snack:").findViewById<View>(R.id.row_onDeleteClick).performClick()
        // Deletion sets the archive flag and leaves the row stored, so it is still found by id.
        assertTrue(CaloryUtils.loadMealTypes(3, app).first { it.meal_uniqueId == saved.meal_uniqueId }.meal_isarchived)
        controller.pause().resume()
        // Waits for the title to disappear; the assertion after it fails if the wait ran out.
        waitFor { !texts(list.window.decorView).contains("Night snack:") }
        assertFalse(texts(list.window.decorView).contains("Night snack:"))
        assertTrue(texts(list.window.decorView).contains("Dinner:"))
    }

    /**
     * Collects the texts of visible TextViews depth first. A hidden or gone group hides all its
     * children, and views that are neither text nor group add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.visibility == View.VISIBLE) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> if (view.visibility == View.VISIBLE) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
        else -> emptyList()
    }
}
