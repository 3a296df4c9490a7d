/*
 * Seeds a finished profile in the app's stores, then opens the settings list and each screen it
 * leads to, changing values through clicks and dialogs and checking both what the stores hold and
 * what the screens show. Screens are started from the intents the settings list fired, and their
 * results are fed back with receiveResult so the list redraws its values. Dialog choices work by
 * idling the main looper after the click, taking the latest dialog and clicking its text. Unit
 * changes are traced through to the converted weight, height and calorie goal.
 */
package com.ralvotia.calory.activity.settings

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import app.calory.util.AppStore
import app.calory.util.CaloryUtils
import com.ralvotia.calory.R
import com.ralvotia.calory.clickText
import com.ralvotia.calory.composeTexts
import com.ralvotia.calory.views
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
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The settings list and the screens its rows open: what each stores and shows. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app get() = RuntimeEnvironment.getApplication() as CaloryApplication

    /** A finished tutorial's profile, stored as the tutorial stores it. */
    @Before
    fun profile() {
        // Each test starts from this profile: a 70 kg, 170 cm user with a suggested goal of 2000,
        // which the settings list shows as "2,000".
        AppStore.setUserName("Ada", app)
        AppStore.setGender("Male", app)
        AppStore.setWeight("70.0", app)
        AppStore.setHeight("170", app)
        AppStore.setWeightGoal("Maintain", app)
        AppStore.setActivityLevel("Sedentary", app)
        AppStore.setBirthDate("1990-01-01", app)
        // The birth date is written twice, as a string through the store and as year, month and
        // day integers in preferences; commit writes synchronously, so the values are in place
        // before any screen is built.
        app.prefs!!.edit().putInt("birth_year", 1990).putInt("birth_month", 1).putInt("birth_day", 1).commit()
        AppStore.setSuggestedGoal(2000, app)
        // Marked finished last, after every profile value is stored.
        app.prefs!!.edit().putBoolean("tutorial_finish", true).commit()
    }

    @Test
    fun rowsOpenTheirScreens() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val rows = mapOf(
            R.id.relative_profile to ProfileActivity::class.java,
            R.id.relative_units to UnitActivity::class.java,
            R.id.row_onNotificationClick to NotificationReminderActivity::class.java,
            R.id.row_onReminderClick to SoundActivity::class.java,
            R.id.row_onAdvancedClick to AdvanceActivity::class.java,
            R.id.row_onHomeLayoutClick to HomeScreenLayoutActivity::class.java,
            R.id.row_onGoogleSyncClick to GoogleSyncActivity::class.java,
            R.id.relative_notificationsPermission to NotificationPermissionActivity::class.java,
        )
        // Each click starts one screen and nextStartedActivity takes it off the queue, so every
        // check sees only its own row's intent; a row that starts nothing yields null and the test
        // fails there.
        for ((row, screen) in rows) {
            settings.findViewById<View>(row).performClick()
            assertEquals(screen.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
        // Health Connect is not available here: its row stays hidden
        assertEquals(View.GONE, settings.findViewById<View>(R.id.relative_healthConnectPermission).visibility)
    }

    @Test
    fun profileAndUnitsAreStoredAndShown() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertTrue(text(settings, R.id.txt_goalValue).contains("2,000"))

        settings.findViewById<View>(R.id.relative_profile).performClick()
        val profileIntent = shadowOf(app).nextStartedActivity
        // The profile screen is built from the very intent the list started.
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, profileIntent).setup().get()
        assertEquals("Ada", text(profile, R.id.edt_nameValue))
        profile.findViewById<View>(R.id.edt_nameValue).requestFocus()
        profile.findViewById<TextView>(R.id.edt_nameValue).text = "Anna"
        profile.findViewById<TextView>(R.id.edt_weightValue).text = "72"
        // Going back is what stores the edits: the weight typed as 72 is kept as the string
        // "72.0".
        profile.onBackPressed()
        assertEquals("Anna", AppStore.getUserName(app))
        assertEquals("72.0", AppStore.getWeight(app))
        // Handing the result back lets the list refresh before the units screen is opened.
        shadowOf(settings).receiveResult(profileIntent, Activity.RESULT_OK, null)

        settings.findViewById<View>(R.id.relative_units).performClick()
        val unitsIntent = shadowOf(app).nextStartedActivity
        val units = Robolectric.buildActivity(UnitActivity::class.java, unitsIntent).setup().get()
        // Each row click stores its unit at once; no save step follows.
        clickRow(units, "kj")
        clickRow(units, "lbs")
        clickRow(units, "feet")
        assertEquals("kj", AppStore.getCalorieUnit(app))
        assertEquals("lbs", AppStore.getWeightUnit(app))
        assertEquals("feet", AppStore.getHeightUnit(app))
        units.onBack(units.window.decorView)
        shadowOf(settings).receiveResult(unitsIntent, Activity.RESULT_OK, null)
        // 2000 kcal in kJ
        assertTrue(text(settings, R.id.txt_goalValue).contains("8,368"))

        val again = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        // The weight is still stored in kg, 72.0, and only shown converted: 72 times 2.205 gives
        // the 158.76 asserted here.
        assertEquals("158.76 lbs", text(again, R.id.edt_weightValue))
        assertEquals("72.0", AppStore.getWeight(app))
        // the height in feet: its picker's OK stores it in cm and the goal is worked out again
        assertEquals("5 ft 7 in", text(again, R.id.txt_heightinView))
        again.findViewById<View>(R.id.txt_heightinView).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txt_ok).performClick()
        // Accepting the picker stores 67 inches back as 67 times 2.54, which is 170.18 cm rather
        // than the original 170.
        assertEquals("170.18", AppStore.getHeight(app))
        // The goal is recomputed with the same floor of a float value, so it must equal the stored
        // goal and differ from the seeded 2000 now that the height has moved.
        val goal = Math.floor(CaloryUtils.calculateCalorieGoal(app).toFloat().toDouble()).toInt()
        assertTrue(goal > 0 && goal != 2000)
        assertEquals(goal, AppStore.getCalorieGoal(app))
    }

    @Test
    fun genderAndActivityPicksAreStoredAndTheGoalWorkedOutAgain() {
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        profile.findViewById<View>(R.id.row_onGenderClick).performClick()
        // Idling runs the click's posted work so the dialog is showing before the latest one is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, "Female")
        profile.findViewById<View>(R.id.row_onActivityClick).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, "Very Active")
        assertEquals("Female", AppStore.getGender(app))
        assertEquals("Very Active", AppStore.getActivityLevel(app))
        assertEquals("Female", text(profile, R.id.txt_genderValue))
        assertEquals("Very Active", text(profile, R.id.txt_activityLevelValue))
        val goal = Math.floor(CaloryUtils.calculateCalorieGoal(app).toFloat().toDouble()).toInt()
        // Very Active raises the goal above the seeded 2000.
        assertTrue(goal > 2000)
        assertEquals(goal, AppStore.getCalorieGoal(app))
        // The %,d format adds grouping separators, so 2450 would read 2,450, as the profile screen
        // shows the goal.
        assertTrue(text(profile, R.id.txt_caloryValue).contains("%,d".format(goal)))
    }

    @Test
    fun layoutSoundAndAnalyticsChoicesAreStored() {
        val layout = Robolectric.buildActivity(HomeScreenLayoutActivity::class.java).setup().get()
        layout.findViewById<View>(R.id.linear_journal).performClick()
        // Picking the journal layout stores false for the home screen layout flag, which a newly
        // built settings list shows as Journal.
        assertEquals(false, AppStore.isHomescreenLayout(app))
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertEquals("Journal", text(settings, R.id.txt_homeName))

        val sound = Robolectric.buildActivity(SoundActivity::class.java).setup().get()
        clickRow(sound, "Cello")
        assertEquals("Cello", AppStore.getSoundName(app))

        val advanced = Robolectric.buildActivity(AdvanceActivity::class.java).setup().get()
        advanced.findViewById<CompoundButton>(R.id.sw_disableAnalytics).performClick()
        assertEquals(true, app.prefs!!.getBoolean("isAnalyticsDisabled", false))
    }

    @Test
    fun permissionAndHealthConnectScreensShowTheirState() {
        // notifications are allowed on this device: the permission screen shows its status
        val permission = Robolectric.buildActivity(NotificationPermissionActivity::class.java).setup().get()
        assertTrue(composeTexts(permission).contains(app.getString(R.string.str_manager_permission)))
        // Health Connect is not available: its screen shows the permission page, not the synced data
        val health = Robolectric.buildActivity(HealthConnectActivity::class.java).setup().get()
        val texts = composeTexts(health)
        // The menu name is looked for among the screen's texts; the full list is the failure
        // message, so a miss shows what was on screen.
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.health_connect_menuName)))
    }

    @Test
    fun weekStartAndDarkModePicksAreStoredAndShown() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertEquals("Sunday", text(settings, R.id.txt_weekName))
        settings.findViewById<View>(R.id.row_onWeekStartClick).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, "Monday")
        // Monday is stored as index 1, while Sunday is what the list shows before any pick.
        assertEquals(1, AppStore.getWeekStart(app))
        assertEquals("Monday", text(settings, R.id.txt_weekName))

        settings.findViewById<View>(R.id.row_onDarkModeClick).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, "Dark")
        assertEquals(1, AppStore.getDarkModeIndex(app))
        // Choosing Dark stores index 1 and also sets the app-wide night mode, checked through
        // AppCompatDelegate.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        val again = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // A newly built list reads the stored index back and shows the dark mode name.
        assertEquals(app.getString(R.string.str_mode_dark), text(again, R.id.txt_darkName))
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** Clicks the list row that shows [label]. */
    private fun clickRow(activity: Activity, label: String) {
        // Finds the first TextView with the exact label anywhere under the window, then climbs
        // parents up to the row root relative_wholeLayout, since the row and not its label takes
        // the click.
        var view: View = views(activity.window.decorView).first { it is TextView && it.text.toString() == label }
        while (view.id != R.id.relative_wholeLayout) view = view.parent as View
        view.performClick()
        // Runs what the click posted to the main looper, so the stored value is in place when the
        // caller checks it.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
