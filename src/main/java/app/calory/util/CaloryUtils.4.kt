package app.calory.util

import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat
import com.ralvotia.calory.R
import com.ralvotia.calory.utils.CaloryApplication
import contracts.Reportable
import contracts.Versioned
import app.firebasesync.SettingsHolder
import app.healthconnect.HealthConnectSyncManager
import tasks.ReloadTask
import unnamed.CaloryUnit
import java.math.BigDecimal
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CaloryUtils: Reportable, Versioned {

    @JvmField
    var kind: Int = 0

    companion object {
        /**
         * Styles 1 to 4 and 6 have their own font file. Style 5, 0 and any other value fall back
         * to calory.ttf. Every call loads the asset again.
         */
        fun getTypeface(context: Context, style: Int): Typeface {
            when (style) {
                1 -> {
                    return Typeface.createFromAsset(context.assets,
                        "fonts/sf_regular.otf")
                }
                2 -> {
                    return Typeface.createFromAsset(context.assets,
                        "fonts/sf_bold.otf")
                }
                3 -> {
                    return Typeface.createFromAsset(context.assets,
                        "fonts/sf_semibold.otf")
                }
                4 -> {
                    return Typeface.createFromAsset(context.assets,
                        "fonts/sf_medium.otf")
                }
                6 -> {
                    return Typeface.createFromAsset(context.assets,
                        "fonts/caloryplateicon.ttf")
                }
                else -> {
                    return Typeface.createFromAsset(context.assets,
                        "fonts/calory.ttf")
                }
            }
        }

        // Moves the given date to the configured day start time ("HH:mm").
        fun getDayStart(date: Date): Date {
            val cal = Calendar.getInstance(Locale.US)
            val prefs: SharedPreferences = CaloryApplication.instance.appInstance.prefs!!
            // The "00:00" default only applies when the key is absent. The stored value must
            // contain ':' with two integer parts, or the split and parseInt below throw.
            val str: String = prefs.getString("dayStartAt", "00:00").toString()
            val times = str.split(":")
            val hour = Integer.parseInt(times[0])
            val mins = Integer.parseInt(times[1])

            // Only the time of day is replaced, so the result stays on the input's calendar day
            // even when the input is earlier than the start time. For example, 14:37 with "05:30"
            // becomes 05:30:00 on the same day.
            cal.time = date
            cal[Calendar.HOUR_OF_DAY] = hour
            cal[Calendar.MINUTE] = mins
            cal[Calendar.SECOND] = 0
            return cal.time
        }

        fun getLabelText(text: AppCompatEditText?): String {
            // Throws if the field or its text is null.
            if (text!!.text!!.length > 0) {
                var str: String = text.text.toString()
                // Localized labels are mapped back to fixed English values, so the result does not
                // depend on the UI language. Any other text is returned unchanged, and an empty
                // field gives "".
                if (str == CaloryApplication.instance.appInstance.resources.getString(R.string.str_manual_entry)) {
                    str = "Manual Entry"
                } else if (str == CaloryApplication.instance.appInstance.resources.getString(R.string.str_other)) {
                    str = "Other"
                }
                return str
            } else {
                return ""
            }
        }

        fun getEnergyUnit(): String {
            // Only the kcal value gives the literal "kcal". Every other stored unit, including an
            // unrecognized one, gives CaloryUnit.kj as text.
            val unit = if (AppStore.getCalorieUnit(CaloryApplication.instance.appInstance) == CaloryUnit.kcal.toString()) "kcal" else CaloryUnit.kj.toString()
            return unit
        }

        public fun getMaxId(appData: CaloryApplication) : Int {
            var maxId = 0

            val db: SQLiteDatabase? = appData.getDbManager().writableDatabase

            // The column is aliased to its own name so getColumnIndex finds it. An aggregate query
            // always returns exactly one row, so the loop runs once.
            val selectQuery = "SELECT MAX(" + appData.getDbManager().mealSortOrder + ") AS " + appData.getDbManager().mealSortOrder + " FROM " + appData.getDbManager().mealTypeTable
            val c: Cursor? = db!!.rawQuery(selectQuery, null)
            if (c != null) {
                if (c.getCount() > 0)  {
                    c.moveToFirst()
                    do {
                        maxId = c.getInt(c.getColumnIndex(appData.getDbManager().mealSortOrder))
                    } while (c.moveToNext())
                }
                c.close()
            }
            return maxId
        }

        fun postReload(refreshFirst: Boolean) {
            val application = CaloryApplication.instance.appInstance
            if (refreshFirst) {
                application.refreshData()
            }
            // The reload is posted to the main thread after 500 ms. refreshData, when requested,
            // runs first on the caller's thread.
            Handler(Looper.getMainLooper()).postDelayed(ReloadTask(9), 500L)
        }

        fun getMediumFont(appdata: CaloryApplication): Typeface {
            // Throws if the font resource cannot be loaded.
            return ResourcesCompat.getFont(appdata, R.font.sf_medium_xml)!!
        }

        fun formatWithPattern(pattern: String, date: Date): String {
            // Locale.US keeps digits and month names independent of the device locale. A new
            // formatter is built per call because SimpleDateFormat is not thread-safe.
            return SimpleDateFormat(pattern, Locale.US).format(date)
        }

        fun getIconCode(iconName : String): String {
            // Names not listed fall back to "0xf100", the same code as "icons8-add". The code is
            // returned as hex text, not as a number.
            var value = "0xf100"
            when (iconName) {
                "icons8-broccoli"        -> value = "0xf15d"
                "icons8-circled-menu"    -> value = "0xf108"
                "icons8-xbox-menu"       -> value = "0xf109"
                "icons8-hamburger-menu"  -> value = "0xf105"
                "icons8-menu-vertical"   -> value = "0xf106"
                "icons8-menu-vertical-2" -> value = "0xf107"
                "icons8-checkmark"       -> value = "0xf12a"
                "icons8-ok"              -> value = "0xf149"
                "icons8-love"            -> value = "0xf10a"
                "icons8-settings"        -> value = "0xf10c"
                "icons8-color-palette"   -> value = "0xf12c"
                "icons8-lipids"          -> value = "0xf153"
                "icons8-global-recognition" -> value = "0xf101"
                "icons8-calendar"                 -> value = "0xf114"
                "icons8-fire"                     -> value = "0xf14c"
                "icons8-bar-chart"               -> value = "0xf102"
                "icons8-futures"                 -> value = "0xf103"
                "icons8-month-view"              -> value = "0xf104"
                "icons8-advance"                 -> value = "0xf10b"
                "icons8-restaurant-menu"         -> value = "0xf10d"
                "icons8-share-rounded"           -> value = "0xf10e"
                "icons8-microphone"              -> value = "0xf10f"
                "icons8-bell"                    -> value = "0xf112"
                "icons8-add"                     -> value = "0xf100"
                "icons8-circled-arrow-right"     -> value = "0xf111"
                "icons8-right-pointing-arrow"    -> value = "0xf110"
                "icons8-close-button"            -> value = "0xf11a"
                "icons8-circled-question-mark"   -> value = "0xf117"
                "icons8-contrast"                -> value = "0xf11c"
                "icons8-hotel-star-rating"       -> value = "0xf11e"
                "icons8-message"                 -> value = "0xf11f"
                "icons8-notification-center"     -> value = "0xf120"
                "icons8-repeat"                  -> value = "0xf121"
                "icons8-volume"                  -> value = "0xf122"
                "icons8-tag"                     -> value = "0xf124"
                "icons8-trash"                   -> value = "0xf123"
                "icons8-surface"                 -> value = "0xf125"
                "icons8-check-mark-symbol"       -> value = "0xf115"
                "icons8-check-mark-symbol-2"     -> value = "0xf116"
                "icons8-circled-question-mark-2" -> value = "0xf118"
                "icons8-add-2"                   -> value = "0xf113"
                "icons8-check-mark-symbol-3"     -> value = "0xf129"
                "icons8-table-of-content"        -> value = "0xf12b"
                "icons8-ios-app-icon-shape"      -> value = "0xf12e"
                "icons8-apple-watch"             -> value = "0xf12d"
                "icons8-dart-target"             -> value = "0xf12f"
                "icons8-caret-arrowhead-facing-down" -> value = "0xf130"
                "icons8-arrow-pointing-to-right"     -> value = "0xf132"
                "icons8-note"                        -> value = "0xf131"
                "icons8-good-morning"                -> value = "0xf133"
                "icons8-apple"                       -> value = "0xf134"
                "icons8-fork-and-knife-crossed"      -> value = "0xf135"
                "icons8-morning"                     -> value = "0xf136"
                "icons8-sunset"                      -> value = "0xf137"
                "icons8-food-plate-2"                -> value = "0xf13f"
                "icons8-protein"                     -> value = "0xf138"
                "icons8-three-circles-and-square"    -> value = "0xf13c"
                "icons8-barcode-scanner"             -> value = "0xf13d"
                "icons8-carbohydrates"               -> value = "0xf139"
                "icons8-instrument-of-measurement"   -> value = "0xf126"
                "icons8-food-plate"                  -> value = "0xf127"
                "icons8-layers-hierarchy"            -> value = "0xf13a"
                "icons8-registry-editor"             -> value = "0xf13b"
                "icons8-keyboard"                    -> value = "0xf13e"
                "icons8-profile-picture"             -> value = "0xf128"
                "icons8-brezel"                      -> value = "0xf140"
                "icons8-scale"                       -> value = "0xf142"
                "icons8-grayscale"                   -> value = "0xf143"
                "icons8-sidebar-menu"                -> value = "0xf145"
                "icons8-touchscreen"                 -> value = "0xf14a"
                "icons8-button"                      -> value = "0xf144"
                "icons8-reminder"                    -> value = "0xf141"
                "icons8-unlock"                      -> value = "0xf147"
                "icons8-search"                      -> value = "0xf148"
                "icons8-water"                       -> value = "0xf146"
                "icons8-cloud-sync"                  -> value = "0xf11b"
                "icons8-export-csv"                  -> value = "0xf11d"
                "icons8-dna-helix"                   -> value = "0xf15a"
                "icons8-low-cholesterol-food"        -> value = "0xf155"
                "icons8-sodium"                      -> value = "0xf154"
                "icons8-job"                         -> value = "0xf152"
                "icons8-fiber"                       -> value = "0xf156"
                "icons8-fill-color"                  -> value = "0xf15e"
                "icons8-sugar-cubes"                 -> value = "0xf157"
                "icons8-test-tube"                   -> value = "0xf15b"
                "icons8-cafe"                        -> value = "0xf158"
                "icons8-benzene-ring"                -> value = "0xf15c"
                "icons8-cooking-book"                -> value = "0xf14b"
                "icons8-star"                        -> value = "0xf14e"
                "icons8-states"                      -> value = "0xf159"
                "icons8-star-filled"                 -> value = "0xf14f"
                "icons8-confetti"                    -> value = "0xf150"
                "icons8-timer"                       -> value = "0xf14d"
            }

            return value
        }

        fun getStateInstance(): HealthConnectSyncManager? {
            if (HealthConnectSyncManager.instance == null) {
                // Only a newly created instance gets its pageToken set. An existing instance is
                // returned unchanged.
                HealthConnectSyncManager.instance = HealthConnectSyncManager()
                HealthConnectSyncManager.instance?.pageToken = ""
            }
            return HealthConnectSyncManager.instance
        }


        fun getSettingsHolder(): SettingsHolder? {
            val settingsHolder: SettingsHolder
            // Creates the holder on first use. After that the same instance is returned, so the
            // result is non-null.
            if (SettingsHolder.instance == null) {
                settingsHolder = SettingsHolder()
                SettingsHolder.instance = settingsHolder
            }
            return SettingsHolder.instance
        }

        // Cuts to two decimals, rounding toward negative infinity.
        fun roundToTwoDecimals(d : Double) : Double {
            // Going through Double.toString keeps the short decimal form. For example, 0.29 stays
            // 0.29, while BigDecimal(0.29) would hold 0.28999… and floor to 0.28. Negative values
            // move away from zero: -1.234 becomes -1.24, and 1.239 becomes 1.23.
            val bd = BigDecimal(java.lang.Double.toString(d))
            return bd.setScale(2, BigDecimal.ROUND_FLOOR).toDouble()
        }

        fun parseIsoDate(dateStr: String): Date {
            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            try {
                // Unparseable input gives the current date instead of throwing, so callers cannot
                // tell a failure from today. The default lenient parsing rolls a month of 13 into
                // the next year and ignores text after the date.
                return format.parse(dateStr)!!
            } catch (e: ParseException) {
                e.printStackTrace()
                return Date()
            }
        }

        fun formatIsoDate(date: Date): String {
            return formatWithPattern("yyyy-MM-dd", date)
        }

        fun formatDisplayDate(dateStr: String?): String? {
            var dayStr: String? = null
            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            try {
                // dateStr must be non-null, because parse throws a NullPointerException that the
                // ParseException catch does not handle. Input of the form yyyy-MM-dd comes out as
                // "MMM dd, yyyy", for example month 03 day 05 as "Mar 05, " followed by the year.
                // Unparseable text returns null.
                val date = format.parse(dateStr)
                dayStr = SimpleDateFormat("MMM dd, yyyy", Locale.US).format(date!!)
                return dayStr
            } catch (e: ParseException) {
                e.printStackTrace()
                return dayStr
            }
        }


    }

}
