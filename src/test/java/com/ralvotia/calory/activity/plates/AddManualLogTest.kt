package com.ralvotia.calory.activity.plates

import android.app.Activity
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
        val log = CaloryLog().apply {
            mealCategory = 1
            timestamp = CaloryUtils.parseDateTime(CaloryUtils.currentDateTimeString).toString()
            dtString = CaloryUtils.currentDateString
            dtMonth = CaloryUtils.getMonthOfTime(CaloryUtils.parseDateTime(CaloryUtils.currentDateTimeString).time)
            lastUpdatedDate = CaloryUtils.currentDateTimeString
        }
        val intent = Intent(app, AddManualNoteLogActivity::class.java)
            .putExtra("isUpdate", false).putExtra("foodLogObj", log).putExtra("isRecentFood", false)
        val screen = Robolectric.buildActivity(AddManualNoteLogActivity::class.java, intent).setup().get()
        settle(1)
        screen.findViewById<EditText>(R.id.edt_name).setText("Toast")
        screen.findViewById<EditText>(R.id.edt_calory).setText("250")
        screen.findViewById<EditText>(R.id.edt_protein).setText("8")
        screen.findViewById<android.view.View>(R.id.txt_continue).performClick()
        settle(3)
        val logs = CaloryLogDb.getLogsForDate(DateHelper.getCurrentDateString(), app)
        assertEquals(listOf("Toast"), logs.map { it.food_name })
        assertEquals(250.0, logs[0].field_energy, 0.01)
        assertTrue(screen.isFinishing)
    }

    /** A plate's manual food: the entered food goes back to the plate as its result. */
    @Test
    fun manualFoodIsHandedBackToThePlate() {
        val intent = Intent(app, AddManualFoodActivity::class.java).putExtra("isUpdate", false)
        val controller = Robolectric.buildActivity(AddManualFoodActivity::class.java, intent).setup()
        val screen = controller.get()
        screen.findViewById<android.view.View>(R.id.txt_continue).performClick()
        settle(1)
        assertTrue(!screen.isFinishing)
        screen.findViewById<EditText>(R.id.edt_name).setText("Soup")
        screen.findViewById<EditText>(R.id.edt_calory).setText("120")
        screen.findViewById<android.view.View>(R.id.txt_continue).performClick()
        settle(1)
        val result = shadowOf(screen)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val food = result.resultIntent.getSerializableExtra("foodModelObj") as FoodModel
        assertEquals("Soup", food.food_name)
        assertEquals(120.0, food.field_energy, 0.01)
    }

    private fun settle(seconds: Int) = repeat(seconds * 10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }
}
