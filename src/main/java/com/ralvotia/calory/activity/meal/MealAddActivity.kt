/*
 * Creates a new meal type or edits an existing one, chosen by whether the "mealObj" extra is
 * present. onCreate fills the name, the start and end times and the active switch, and in edit
 * mode records in hasEntries whether any entry rows use the meal's category. saveMeal turns
 * localized default names back into English titles, converts the times to 24-hour form, rejects
 * overlaps with the other meal types, then inserts or updates the row. After that it reloads
 * app.mealTypes, starts sync, re-initializes reminders and finishes with RESULT_OK. onDeleteClick
 * reads hasEntries to choose between deactivating through saveMeal and archiving the row directly.
 */
package com.ralvotia.calory.activity.meal

import app.theme.ThemeColorHelper
import android.app.AlertDialog
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import com.ralvotia.calory.utils.CaloryApplication as CaloryAppProvider
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.mealtype.MealType
import com.ralvotia.calory.utils.CaloryApplication
import com.ralvotia.calory.view.CustomeTextView
import com.google.android.material.switchmaterial.SwitchMaterial
import strings.LocalizedStrings
import java.util.ArrayList
import java.util.UUID
import app.calory.util.CaloryUtils

class MealAddActivity : BaseActivity() {

    // UI
    lateinit var editName: AppCompatEditText
    lateinit var titleView: CustomeTextView
    lateinit var startTimeView: CustomeTextView
    lateinit var endTimeView: CustomeTextView
    lateinit var activeSwitch: SwitchMaterial
    lateinit var deleteLayout: LinearLayout
    lateinit var saveView: TextView
    lateinit var backArrow: AppCompatImageView

    // DATA
    lateinit var app: CaloryApplication
    lateinit var meal: MealType
    /**
     * Set to true only when a "mealObj" extra arrived. saveMeal uses it to choose between update
     * and insert and to decide whether to read meal.
     */
    var isEditing = false
    /**
     * Computed only in edit mode. When true, delete offers deactivation instead of archiving.
     */
    var hasEntries = false
    /**
     * Read from the device setting. When false, the time views hold 12-hour text, which saveMeal
     * converts with convertTo24Hour before comparing or storing.
     */
    var is24HourFormat = false
    /**
     * Replaced on every save by loadMealTypes, then trimmed of the edited meal before the overlap
     * check.
     */
    var meals: ArrayList<MealType>? = null
    /**
     * Set only in add mode, as the first text of both time views.
     */
    var currentTime = ""

    companion object {
        const val NO_VALUE = 0
    }

    fun onBack(view: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_meal_add)
        setStatusBarColors(rowBackgroundColor)

        app = application as CaloryApplication

        // Bind UI
        editName = findViewById(R.id.edt_name)
        startTimeView = findViewById(R.id.txt_startTimeValue)
        endTimeView = findViewById(R.id.txt_endTimeValue)
        saveView = findViewById(R.id.txt_save)
        titleView = findViewById(R.id.txt_title_addplate)
        activeSwitch = findViewById(R.id.switch_button)
        backArrow = findViewById(R.id.ivBackArrow)
        deleteLayout = findViewById(R.id.linear_deleteMeal)

        saveView.setOnClickListener {
            hapicPerform(it)
            saveMeal()
        }

        editName.typeface = CaloryUtils.getTypeface(app, 4)
        is24HourFormat = DateFormat.is24HourFormat(this)

        // ---------------- MODE ----------------
        if (intent.hasExtra("mealObj")) {
            // meal stays uninitialized in add mode. Reading it there would throw, so saveMeal
            // reads it only behind isEditing.
            meal = intent.getSerializableExtra("mealObj") as MealType

            // System meals cannot be deleted
            deleteLayout.visibility =
                if (meal.getMeal_isSystem()) View.GONE else View.VISIBLE

            intent.getIntExtra("position", 0)
            isEditing = true

        } else {
            isEditing = false
            deleteLayout.visibility = View.GONE
        }

        // ---------------- UI INIT ----------------
        if (isEditing) {
            titleView.text = getString(R.string.str_update_meal)

            // Shows a translated name. saveMeal maps the localized default names back to their
            // English titles, so editing without renaming keeps the stored title.
            val displayName = app.translateMealName(
                meal.getMeal_uniqueId(),
                meal.getMeal_title()
            )

            editName.setText(displayName)

            startTimeView.text = convertTo12HourFormat(meal.getMeal_startTime())
            endTimeView.text = convertTo12HourFormat(meal.getMeal_endTime())

            activeSwitch.isChecked = meal.getMael_isActive()

            // Rows referencing this meal category mean it can only be deactivated
            val category: Int = meal.getMeal_category()
            // Category is an Int, so concatenating it into the SQL yields a plain number literal.
            // A single matching row is enough to set hasEntries.
            val db: SQLiteDatabase = app.dbManager.writableDatabase
            val query = "SELECT * from " + app.dbManager.entryTable +
                " WHERE " + app.dbManager.entryMealCategory + " = " + category
            val cursor: Cursor? = db.rawQuery(query, null)
            hasEntries = cursor != null && cursor.count > 0
            cursor?.close()

            // Both modes attach these listeners. The last argument marks the start picker (true)
            // or the end picker (false).
            startTimeView.setOnClickListener {
                CaloryUtils.selectTime(this, it, startTimeView, endTimeView, true)
            }

            endTimeView.setOnClickListener {
                CaloryUtils.selectTime(this, it, startTimeView, endTimeView, false)
            }

        } else {
            titleView.text = getString(R.string.str_add_meal)
            activeSwitch.isChecked = true

            // A new meal starts with both times equal to the current time.
            currentTime = convertTo12HourFormat(CaloryUtils.getCurrentTimeString())

            startTimeView.text = currentTime
            endTimeView.text = currentTime

            startTimeView.setOnClickListener {
                CaloryUtils.selectTime(this, it, startTimeView, endTimeView, true)
            }

            endTimeView.setOnClickListener {
                CaloryUtils.selectTime(this, it, startTimeView, endTimeView, false)
            }
        }

        // ---------------- THEME ----------------
        val color = ThemeColorHelper.getThemeColorDefault(this)

        backArrow?.setColorFilter(color)
        saveView?.setTextColor(color)
        titleView?.setTextColor(color)
        activeSwitch?.let {
            ThemeColorHelper.tintSwitch(it, this)
        }
    }

    // ---------------- DELETE ----------------
    fun onDeleteClick(view: View) {

        // The confirm path unchecks the switch and calls saveMeal. saveMeal still runs its name
        // and overlap checks and can return without saving, in which case the activity stays open.
        if (hasEntries) {
            AlertDialog.Builder(this)
                .setMessage(getString(R.string.str_deactive_meal_message))
                .setNegativeButton(
                    resources.getString(R.string.str_cancel)
                ) { dialog, _ -> dialog.dismiss() }
                .setPositiveButton(
                    getString(R.string.str_deactivate)
                ) { _, _ ->
                    activeSwitch.isChecked = false
                    saveMeal()
                }
                .show()
        } else {

            // Soft delete: mark the meal archived
            val ml = MealType()

            ml.setMeal_lastUpdatedDate(CaloryUtils.getCurrentDateTimeString())
            ml.setMeal_isarchived(true)
            ml.setCloudKitSync(false)
            // Uses the same flag pair that saveMeal writes: sync false, update true.
            ml.setCloudKitUpdate(true)
            ml.setMeal_uniqueId(meal.getMeal_uniqueId())

            val db: SQLiteDatabase = app.dbManager.writableDatabase

            val values = ContentValues()
            values.put(app.dbManager.mealLastUpdatedDate, ml.getMeal_lastUpdatedDate())
            values.put(app.dbManager.mealIsArchived, if (ml.getMeal_isarchived()) 1 else 0)
            values.put(app.dbManager.mealIsCloudKitSync, if (ml.isCloudKitSync()) 1 else 0)
            values.put(app.dbManager.mealIsCloudkitUpdate, if (ml.isCloudKitUpdate()) 1 else 0)

            db.update(
                app.dbManager.mealTypeTable,
                values,
                app.dbManager.mealUniqueId + " = ?",
                arrayOf(ml.getMeal_uniqueId())
            )

            // Runs the same post-write steps as saveMeal before returning RESULT_OK.
            startSyncFromActivity()
            app.initReminderManager()

            setResult(RESULT_OK)
            finish()
        }
    }

    // ---------------- SAVE ----------------
    fun saveMeal() {

        var name = editName.text.toString()

        // Localized default meal names are stored under their English titles
        val context = CaloryAppProvider.getInstance()
        // Checked in order and the first match wins. A name in any other form is stored exactly as
        // typed.
        if (LocalizedStrings.matchesString(context, R.string.str_breakfast, name)) {
            name = "Breakfast"
        } else if (LocalizedStrings.matchesString(context, R.string.str_lunch, name)) {
            name = "Lunch"
        } else if (LocalizedStrings.matchesString(context, R.string.str_snacks, name)) {
            name = "Snacks"
        } else if (LocalizedStrings.matchesString(context, R.string.str_dinner, name)) {
            name = "Dinner"
        } else if (LocalizedStrings.matchesString(context, R.string.str_other, name)) {
            name = "Other"
        }

        // startTime and endTime are the values stored. start and end are copies converted the same
        // way and used only for the overlap check.
        var startTime = startTimeView.text.toString()
        var endTime = endTimeView.text.toString()
        val active = activeSwitch.isChecked

        meals = CaloryUtils.loadMealTypes(2, app)

        var start = startTimeView.text.toString()
        var end = endTimeView.text.toString()

        if (!is24HourFormat) {
            start = CaloryUtils.convertTo24Hour(start)
            end = CaloryUtils.convertTo24Hour(end)
        }

        // remove self (edit mode)
        if (isEditing) {
            meals?.firstOrNull { it.getMeal_uniqueId() == meal.getMeal_uniqueId() }
                ?.let { meals?.remove(it) }
        }

        // time conflict check
        var conflict = false

        // The !! throws if loadMealTypes returned null. Times are compared as strings, so the
        // result follows clock order only for equal-width values such as zero-padded HH:mm.
        for (ml in meals!!) {
            val mlStart = ml.getMeal_startTime()
            val mlEnd = ml.getMeal_endTime()

            // A conflict occurs when the new start lies in [mlStart, mlEnd), the new end lies
            // strictly inside (mlStart, mlEnd), or the new range encloses an existing one that
            // does not run past midnight. Against 08:00–10:00, a range of 10:00–11:00 or
            // 07:00–08:00 is accepted, while 09:00–11:00 or 07:00–11:00 is rejected.
            if (start >= mlStart && start < mlEnd || end > mlStart && end < mlEnd ||
                mlStart < mlEnd && start < mlStart && end >= mlEnd) {
                conflict = true
                break
            }
        }

        // empty name
        if (name.isEmpty()) {
            showToast(getString(R.string.str_meal_enter_name))
            return
        }

        if (conflict) {
            showAlertMessage(
                resources.getString(R.string.str_meal_time_conflict)
            )
            return
        }

        // New category is one above the current maximum, for example 5 becomes 6. It is used only
        // for inserts, where it also becomes the sort order.
        var category =
            CaloryUtils.getMAXId(app) + 1

        if (!is24HourFormat) {
            startTime = CaloryUtils.convertTo24Hour(startTime)
            endTime = CaloryUtils.convertTo24Hour(endTime)
        }

        val item = MealType()

        // Editing keeps the identity, system flag, category and sort order. Only the title, times,
        // active state and flags change.
        if (isEditing) {
            item.setMeal_uniqueId(meal.getMeal_uniqueId())
            item.setMeal_recordName(meal.getMeal_recordName())
            item.setMeal_isSystem(meal.getMeal_isSystem())
            item.setMael_isActive(active)
            item.setMeal_category(meal.getMeal_category())
            item.setMeal_sortedOrder(meal.getMeal_sortedOrder())
        } else {
            item.setMeal_uniqueId(UUID.randomUUID().toString())
            // The record name wraps the new UUID as "MealType(<uuid>)".
            item.setMeal_recordName("MealType(${item.getMeal_uniqueId()})")
            item.setMeal_isSystem(false)
            item.setMael_isActive(active)
            item.setMeal_category(category)
            item.setMeal_sortedOrder(category)
        }

        item.setMeal_lastUpdatedDate(CaloryUtils.getCurrentDateTimeString())
        item.setMeal_title(name)
        item.setMeal_startTime(startTime)
        item.setMeal_endTime(endTime)
        item.setMeal_isarchived(false)
        item.setCloudKitSync(false)
        item.setCloudKitUpdate(true)

        if (isEditing) CaloryUtils.updateMealType(app, item)
        else CaloryUtils.insertMealType(app, item)

        // Reloaded after the write so app.mealTypes includes the change.
        app.mealTypes =
            CaloryUtils.loadMealTypes(2, app)

        startSyncFromActivity()
        app.initReminderManager()

        setResult(RESULT_OK)
        finish()
    }
}
