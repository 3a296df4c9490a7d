/*
 * Covers the manual entry screens: logging a food into today's log, filling that log from a label
 * scan, and returning a plate's manual food as an activity result. Stored entries are read back
 * with CaloryLogDb.getLogsForDate for today; the returned food is read from the screen's result
 * intent. Background work gets time through settle, which moves the main looper in 100 ms steps.
 * The scan case sets a system property before its screens start and clears it afterwards.
 */
package com.ralvotia.calory.activity.plates

import com.ralvotia.calory.camera
import android.Manifest
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvotia.calory.activity.food.ScanLabelActivity
import com.ralvotia.calory.paid
import com.ralvotia.calory.until
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import app.billing.DateHelper
import app.calory.util.CaloryUtils
import app.data.CaloryLogDb
import com.ralvotia.calory.R
import com.ralvotia.calory.tutorialDoneWithProfile
import com.ralvotia.calory.model.caloryLog.CaloryLog
import com.ralvotia.calory.model.foodmodel.FoodModel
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
class AddManualLogTest {
    private val app get() = RuntimeEnvironment.getApplication() as CaloryApplication

    @Before
    fun profile() {
        tutorialDoneWithProfile(app)
    }

    /** The home sheet's "manual log": a new entry for now, as FragmentClickListener opens it. */
    @Test
    fun manualLogIsStoredInTodaysLog() {
        val screen = Robolectric.buildActivity(AddManualNoteLogActivity::class.java, newLogIntent()).setup().get()
        // settle(1) is 10 rounds, each of 100 ms looper time and 10 ms real sleep.
        settle(1)
        screen.findViewById<EditText>(R.id.edt_name).setText("Toast")
        screen.findViewById<EditText>(R.id.edt_calory).setText("250")
        screen.findViewById<EditText>(R.id.edt_protein).setText("8")
        screen.findViewById<android.view.View>(R.id.txt_continue).performClick()
        // Three seconds of looper time let the save reach the database before the read below.
        settle(3)
        // Reads by the current date string, the same day that newLogIntent put in dtString.
        val logs = CaloryLogDb.getLogsForDate(DateHelper.getCurrentDateString(), app)
        assertEquals(listOf("Toast"), logs.map { it.food_name })
        assertEquals(250.0, logs[0].field_energy, 0.01)
        assertTrue(screen.isFinishing)
    }

    /** The manual log's label scan (paid): the values that the label's text gives are listed and fill the log's fields. */
    @Test
    fun labelScanFillsTheManualLog() {
        // Set before any screen is built and cleared in finally, so a failed assertion does not
        // leave it for later tests.
        System.setProperty("mlkit.text", "Nutrition Facts\nCalories 200\nTotal Fat 8g\nProtein 5g")
        try {
            paid()
            // Granted before the scan starts so no permission request comes between the click and
            // the camera.
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
            val screen = Robolectric.buildActivity(AddManualNoteLogActivity::class.java, newLogIntent()).setup().get()
            settle(1)
            screen.findViewById<View>(R.id.txt_scanLabel).performClick()
            // The request intent is kept for handing the scan's result back to the log screen.
            val scanIntent = shadowOf(screen).nextStartedActivityForResult.intent
            val scan = Robolectric.buildActivity(ScanLabelActivity::class.java, scanIntent).setup().get()
            settle(1)
            camera(scan)
            val list = scan.findViewById<RecyclerView>(R.id.recycle_label)
            // until retries the block. Each try measures and lays out the list at 1080 by 1920, so
            // rows added since the last try exist as children before they are read.
            until { list.measure(0, 0); list.layout(0, 0, 1080, 1920); rowTexts(list).contains("Calories (Kcal): 200.0") }
            assertTrue(rowTexts(list).contains("Fat (g): 8.0"))
            scan.findViewById<View>(R.id.txt_done).performClick()
            // The test supplies RESULT_OK itself and takes only the result intent from the scan.
            shadowOf(screen).receiveResult(scanIntent, Activity.RESULT_OK, shadowOf(scan).resultIntent)
            settle(1)
            // The 200.0 from the scan list reaches the field as "200", and the fat and protein
            // arrive as whole numbers too.
            assertEquals("200", screen.findViewById<EditText>(R.id.edt_calory).text.toString())
            assertEquals("8", screen.findViewById<EditText>(R.id.edt_fat).text.toString())
            assertEquals("5", screen.findViewById<EditText>(R.id.edt_protein).text.toString())
        } finally {
            System.clearProperty("mlkit.text")
        }
    }

    /**
     * Unlike texts in the other tests, this collects every TextView's text depth first, whatever
     * its visibility.
     */
    private fun rowTexts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { rowTexts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /** A plate's manual food: the entered food goes back to the plate as its result. */
    @Test
    fun manualFoodIsHandedBackToThePlate() {
        val intent = Intent(app, AddManualFoodActivity::class.java).putExtra("isUpdate", false)
        val controller = Robolectric.buildActivity(AddManualFoodActivity::class.java, intent).setup()
        val screen = controller.get()
        // Continue with empty fields: the screen must stay open.
        screen.findViewById<android.view.View>(R.id.txt_continue).performClick()
        settle(1)
        assertTrue(!screen.isFinishing)
        screen.findViewById<EditText>(R.id.edt_name).setText("Soup")
        screen.findViewById<EditText>(R.id.edt_calory).setText("120")
        screen.findViewById<android.view.View>(R.id.txt_continue).performClick()
        settle(1)
        val result = shadowOf(screen)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The entered food comes back as a serializable FoodModel under "foodModelObj".
        val food = result.resultIntent.getSerializableExtra("foodModelObj") as FoodModel
        assertEquals("Soup", food.food_name)
        assertEquals(120.0, food.field_energy, 0.01)
    }

    /**
     * Each second is 10 rounds of 100 ms looper time with 10 ms real sleep between them, so worker
     * threads can post to the main looper.
     */
    private fun settle(seconds: Int) = repeat(seconds * 10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }

    /** A new entry for now, as the home sheet's "manual log" (FragmentClickListener) opens the screen. */
    private fun newLogIntent(): Intent {
        // The timestamp, date string, month and last-updated fields each come from CaloryUtils'
        // current date-time or date string.
        val log = CaloryLog().apply {
            mealCategory = 1
            timestamp = CaloryUtils.parseDateTime(CaloryUtils.currentDateTimeString).toString()
            dtString = CaloryUtils.currentDateString
            dtMonth = CaloryUtils.getMonthOfTime(CaloryUtils.parseDateTime(CaloryUtils.currentDateTimeString).time)
            lastUpdatedDate = CaloryUtils.currentDateTimeString
        }
        // The prepared log travels as foodLogObj, with both flags false.
        return Intent(app, AddManualNoteLogActivity::class.java)
            .putExtra("isUpdate", false).putExtra("foodLogObj", log).putExtra("isRecentFood", false)
    }
}
