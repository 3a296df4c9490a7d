/*
 * Runs the confirm action of a dialog, chosen by ac_type, then closes that dialog. Deleting a
 * my-food does not remove its row; it archives it, stamps a modified time and flags it for sync,
 * then starts a sync and reloads the list. The other actions open a reminder time picker, or write
 * a chosen height in feet and inches into a measurement fragment. As with the other listener, each
 * branch casts f, s and t to fixed types, so the type code must match the objects passed.
 */
package app.myfood

import android.app.AlertDialog
import android.app.Dialog
import android.content.ContentValues
import android.view.View
import app.calory.util.CaloryUtils
import app.data.CaloryDatabaseHelper
import app.measurement.MeasurementFragment
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.myfoods.MyFoodActivity
import com.ralvotia.calory.activity.settings.NotificationReminderActivity
import com.ralvotia.calory.model.myfood.MyFood
import com.ralvotia.calory.model.reminder.ReminderModel
import com.ralvotia.calory.utils.CaloryApplication
import com.ralvotia.calory.view.CustomeTextView
import kotlin.jvm.internal.Ref

/**
 * Click handler for confirmation buttons of a [dialog]; [ac_type] selects the action
 * and the dialog is dismissed once it has run.
 */
class DialogClickListener (
    val f        : Any?,
    val s        : Any?,
    val t        : Any?,
    val dialog   : Dialog,
    val ac_type  : Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (ac_type) {
            0 -> {
                val myFood            = f as MyFood
                val application = s as CaloryApplication
                val act            = t as MyFoodActivity
                val whereArgs = arrayOfNulls<String>(1)
                // The helper supplies both the writable database and the table and column names
                // used below.
                val db = application.dbManager.writableDatabase
                val helper: CaloryDatabaseHelper = application.dbManager
                // Flag the food as deleted and modified so the next sync picks it up
                val cv = ContentValues()
                cv.put(helper.deletedColumn, true)
                cv.put(
                    helper.modifiedDateColumn,
                    CaloryUtils.getCurrentDateTimeString()
                )
                cv.put(helper.modifiedColumn, true)
                val where = helper.uniqueIdColumn + " = ?"
                whereArgs[0] = myFood.uniqueId
                // Rows are matched on the food's unique id, and the sync and reload below run
                // whatever count the update reports.
                db.update(helper.myFoodsTable, cv, where, whereArgs)
                CaloryApplication.startSync()
                // The list is reloaded from the database only after the update has been written.
                act.loadDatabaseFoods()
                dialog.dismiss()
                return
            }

            1 -> {

                val act         = f as NotificationReminderActivity
                val view        = s as CustomeTextView
                val reminderModel: ReminderModel = t as ReminderModel
                act.showTimePicker(view, reminderModel)
                dialog.dismiss()
                return
            }

            else -> {
                // Feet and inches arrive as Ref.ObjectRef strings, so the defaults below also
                // write back into the caller's captured variables.
                val feet = f as Ref.ObjectRef<String>
                val inch = s as Ref.ObjectRef<String>

                val s = t as MeasurementFragment

                // This branch needs the dialog to be an AlertDialog; any other Dialog throws
                // ClassCastException here.
                val alertDialog = dialog as AlertDialog
                // Empty entries fall back to 1 ft and 0 in. For example, feet "5" with inches left
                // empty stores "5" and "0" and shows 5 ft followed by the normalised "0" in.
                if(feet.element.isEmpty()){
                    feet.element = "1"
                }
                if(inch.element.isEmpty()){
                    inch.element = "0"
                }
                s.feetValue = feet.element
                s.inchValue = inch.element
                // The same label goes to both the text view and the edit field; either view being
                // null, or the fragment lacking a context, throws here.
                s.heightText!!.text = "${s.feetValue} ${s.requireContext().getString(R.string.str_short_ft)} ${CaloryUtils.normalizeLabel(s.inchValue!!)} ${s.requireContext().getString(R.string.str_short_in)}"
                s.heightEdit!!.setText("${s.feetValue} ${s.requireContext().getString(R.string.str_short_ft)} ${CaloryUtils.normalizeLabel(s.inchValue!!)} ${s.requireContext().getString(R.string.str_short_in)}")
                alertDialog.dismiss()
                return
            }
        }
    }
}

// The my-foods table's columns under the names this delete uses: a deleted food stays as an
// archived row, stamped and flagged for the next sync.
private val CaloryDatabaseHelper.deletedColumn get() = myFoodsIsArchived
private val CaloryDatabaseHelper.modifiedDateColumn get() = myFoodsLastUpdatedDate
private val CaloryDatabaseHelper.modifiedColumn get() = myFoodsIsCloudKitUpdate
private val CaloryDatabaseHelper.uniqueIdColumn get() = myFoodsUniqueId
