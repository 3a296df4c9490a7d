/*
 * Walks a new user through the tutorial pager page by page: gender, then name and birth date, then
 * weight, height and activity level, then a weight goal with a target, then the suggested goal. It
 * then checks what is stored and what the home screen shows. The helpers look only at the page the
 * pager currently shows, tap through to the nearest clickable parent, and confirm the latest
 * dialog. Each of them idles the main looper one second, so a page change or dialog is in place
 * before the next step.
 */
package com.ralvotia.calory.activity

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.calory.util.AppStore
import com.ralvotia.calory.R
import com.ralvotia.calory.utils.CaloryApplication
import fragments.FragmentPageList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TutorialTest {
    /**
     * Set at the start of the test; view and tap read its pager, so they work only after that.
     */
    private lateinit var tutorial: TutorialActivity

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** A view of the page the pager shows. */
    private fun <T : View> view(id: Int): T =
        ((tutorial.viewPager!!.adapter as FragmentPageList).pages[tutorial.viewPager!!.currentItem] as Fragment).requireView().findViewById(id)

    /** A tap: the view, or the nearest parent that takes clicks. */
    private fun tap(id: Int) {
        var v: View = view(id)
        // Labels inside a row are often not clickable themselves, so this climbs to the ancestor
        // that holds the click listener.
        while (!v.isClickable) v = v.parent as View
        v.performClick()
        idle()
    }

    /**
     * Presses OK on the most recent dialog (the date picker or the activity-level list), then
     * idles so its choice reaches the page.
     */
    private fun dialogOk() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun theFilledInTutorialStoresTheProfileAndOpensTheHomeWithItsGoal() {
        // the home circle's view needs an accelerometer, which Robolectric's device lacks
        val sensors = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.content.Context.SENSOR_SERVICE) as android.hardware.SensorManager
        shadowOf(sensors).addSensor(org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER))
        tutorial = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
        idle()
        tap(R.id.relative_male)
        tap(R.id.txt_next)
        assertEquals("Profile", tutorial.titleText!!.text.toString())
        view<EditText>(R.id.edt_name).setText("Ann")
        tap(R.id.txt_birthDate)
        // born 30 years and 15 days ago: 30 years old
        val born = java.util.Calendar.getInstance().apply { add(java.util.Calendar.YEAR, -30); add(java.util.Calendar.DAY_OF_MONTH, -15) }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).updateDate(born[java.util.Calendar.YEAR], born[java.util.Calendar.MONTH], born[java.util.Calendar.DAY_OF_MONTH])
        dialogOk()
        tap(R.id.txt_next)
        view<EditText>(R.id.edt_weight).setText("80")
        view<EditText>(R.id.edt_height).setText("180")
        tap(R.id.txt_activityLevel)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it.getChildAt(1), 1, 1) }
        // Clicking row 1 selects the list's second level, which is stored as "Lightly Active"
        // below; OK confirms it.
        dialogOk()
        tap(R.id.txt_next)
        assertEquals("Weight Goal", tutorial.titleText!!.text.toString())
        tap(R.id.relative_lose)
        tap(R.id.txt_next)
        // lose weight with no target weight: the field shakes and the page stays
        assertEquals(3, tutorial.viewPager!!.currentItem)
        view<EditText>(R.id.edt_weight).setText("75")
        tap(R.id.txt_next)
        assertEquals("Suggested Goal", tutorial.titleText!!.text.toString())

        val app = CaloryApplication.getAppInstance()!!
        val shown = view<TextView>(R.id.txt_suggestedGoal).text.toString()
        tap(R.id.txt_next)
        assertTrue(AppStore.isTutorialFinished(app))
        val goal = AppStore.getSuggestedGoal(app)
        // a man of 180 cm, 80 kg and 30 years, lightly active (x 1.375), losing 0.25 kg a week (-250 kcal)
        assertEquals(Math.floor((4.799 * 180 + 13.397 * 80 - 30 * 5.677 + 88.362) * 1.375 - 250).toInt(), goal)
        // With these numbers the formula gives floor(1853.632 × 1.375 − 250) = 2298. The page must
        // show it with the default locale's grouping, such as 2,298.
        assertEquals(String.format("%,d", goal), shown)
        assertEquals("Lose", AppStore.getWeightGoal(app))
        assertEquals("Lightly Active", AppStore.getActivityLevel(app))

        // the profile row is written in the background
        val db = app.dbManager
        var row: List<Any>? = null
        // Polls up to 100 times, 50 ms apart (about 5 s), because looper idling does not wait for
        // the background write; use closes the cursor on every round.
        for (i in 1..100) {
            db.readableDatabase.rawQuery("SELECT name, gender, weight, height, weightTarget, updatedGoal FROM UserProfile", null).use {
                // Columns 2 to 5 are read as doubles, so the stored numbers compare as 80.0, 180.0
                // and so on; gender 0 is the male choice tapped first.
                if (it.moveToFirst()) row = listOf(it.getString(0), it.getInt(1)) + (2..5).map { c -> it.getDouble(c) }
            }
            if (row != null) break
            Thread.sleep(50)
        }
        assertEquals(listOf("Ann", 0, 80.0, 180.0, 75.0, goal.toDouble()), row)

        // The last tap on next started the home screen; its intent is replayed into a built
        // MainActivity.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val homeScreen = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        val home = homeScreen.get()
        idle()
        // The home's remaining value is the same formatted goal text, with a leading space.
        assertEquals(" $shown", home.tv_remainingValue.text.toString())
        // closed, so that its receivers leave the app-wide local broadcast manager, which outlives the test
        homeScreen.pause().stop().destroy()
    }
}
