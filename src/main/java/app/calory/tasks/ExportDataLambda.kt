/*
 * Exports the non-archived calory log and weight log as two CSV files, then offers both to other
 * apps in one share intent. The work runs in two passes of the same class. A background pass reads
 * both tables and rewrites each file from scratch. It then posts a new instance with selector 0 to
 * the UI thread, which turns both files into content URIs and starts an ACTION_SEND_MULTIPLE
 * intent. Both passes must get the same two File objects, because the sharing pass only reads what
 * the writing pass left there.
 */
package app.calory.tasks

import android.content.Intent
import android.net.Uri

import app.share.FileProvider

import com.ralvotia.calory.R
import com.ralvotia.calory.activity.settings.SettingActivity
import com.ralvotia.calory.model.weightLog.WeightLog

import csv.CsvWriter
import database.CaloryLogQueries
import database.MealTypeTable
import helpers.AppUtils
import helpers.DateUtils
import helpers.WaterUtils
import helpers.formatNutrient
import shared.UnitSettings
import unnamed.WeightUnit

import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

import java.io.File
import java.io.FileWriter
import java.util.ArrayList

// Selector 0 runs on the UI thread and shares both CSV files; any other value writes them in the background.
internal class ExportDataLambda(private val activity: SettingActivity, private val caloryLogFile: File, private val weightLogFile: File, private val selector: Int) : (Any?) -> Unit {
 override fun invoke(receiver: Any?) {
 when (selector) {
 0 -> {
 activity.showProgressDialog(false)
 val uriCaloryLogFile = FileProvider.d(activity.app!!, caloryLogFile)
 val uriWeightLogFile = FileProvider.d(activity.app!!, weightLogFile)
 // Both URIs are required: if either comes back null, the progress-dialog call above has still
 // run, but no share intent starts.
 if (uriCaloryLogFile != null && uriWeightLogFile != null) {
 val listUri = ArrayList<Uri>()
 listUri.add(uriCaloryLogFile)
 listUri.add(uriWeightLogFile)
 val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
 // Without this grant, the receiving app could not open the content URIs it is handed.
 intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
 intent.putExtra(Intent.EXTRA_SUBJECT, activity.resources.getString(R.string.export_data))
 intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, listUri)
 intent.type = "text/comma-separated-values"
 activity.startActivity(intent)
 }
 }
 else -> {
 // The cast requires this pass to run with an AnkoAsyncContext as receiver, as doAsync supplies.
 // Any other receiver, null included, throws here before anything is written.
 val asyncContext = receiver as AnkoAsyncContext<SettingActivity>
 val app = activity.app!!
 val db = app.dbManager.writableDatabase
 val logTable = app.dbManager.logFoodTable
 val logIsArchivedKey = app.dbManager.logIsArchived
 val logLastUpdatedDateKey = app.dbManager.logLastUpdatedDate
 // Only rows whose archived flag is 0 are exported, oldest update first, so the CSV reads in
 // chronological order.
 val selectQuery = "SELECT * from $logTable WHERE $logIsArchivedKey = 0 ORDER BY $logLastUpdatedDateKey ASC"
 val listCaloryLogBeans = CaloryLogQueries.getCaloryLogs(db!!, app.dbManager, selectQuery)
 val mealTypes = MealTypeTable.getMealTypes(0, app)
 var caloryFileWriter: FileWriter? = null
 try {
 if (caloryLogFile.exists()) {
 caloryLogFile.delete()
 }
 caloryLogFile.createNewFile()
 caloryFileWriter = FileWriter(caloryLogFile)
 val csvWriter = CsvWriter(caloryFileWriter)
 // The header has 24 columns, and the data row below must list its values in exactly this order.
 // The energy and water unit labels are read from the current settings at export time.
 csvWriter.writeRow(arrayOf(app.getString(R.string.str_date), app.getString(R.string.str_meal_type), app.getString(R.string.str_time), app.getString(R.string.str_name), app.getString(R.string.str_calories) + " (${UnitSettings.energyUnit(app)})",
 app.getString(R.string.str_water) + " (${WaterUtils.unitLabel()})", "Protein (g)",
 "Carbohydrates (g)", "Fat (g)", "Sodium (mg)", "Cholesterol (mg)", "Fiber (g)",
 "Sugar (g)", "Added Sugar (g)", "Trans Fat (g)", "Saturated Fat (g)", "Polyunsaturated Fat (g)",
 "Monounsaturated (g)", "Potassium (mg)", "Vitamin A (%)", "Vitamin C (%)", "Calcium (%)",
 "Iron (%)", "Vitamin D (%)"))
 for (caloryLog in listCaloryLogBeans) {
 val date = DateUtils.formatDate(caloryLog.lastUpdatedDate)
 val time = DateUtils.formatTime(caloryLog.lastUpdatedDate)
 val type = caloryLog.caloryType
 val calories = AppUtils.formatEnergy(caloryLog.field_energy, app, false)
 var mealCategory = ""
 // Linear search over the meal types: the first one whose meal_category equals the log's
 // mealCategory supplies the title. With no match, or a null category, the column stays empty.
 for (mealBean in mealTypes) {
 val mealCategoryId = mealBean.meal_category
 if (mealCategoryId != null && mealCategoryId.toInt() == caloryLog.mealCategory) {
 mealCategory = mealBean.meal_title!!
 break
 }
 }
 // Types other than 1 and 3 keep the looked-up meal title but leave the name column empty; water
 // rows also drop the title.
 var name = ""
 // calory type 1 is a food entry, 3 is water intake
 when (type) {
 1 -> {
 name = caloryLog.food_name
 }
 3 -> {
 mealCategory = ""
 name = app.resources.getString(R.string.str_water)
 }
 }
 csvWriter.writeRow(arrayOf(date, mealCategory, time, name, calories,
 WaterUtils.formatWater(caloryLog.field_water),
 formatNutrient(caloryLog.field_protein),
 formatNutrient(caloryLog.field_carbs),
 formatNutrient(caloryLog.field_fat),
 formatNutrient(caloryLog.field_sodium),
 formatNutrient(caloryLog.field_cholesterol),
 formatNutrient(caloryLog.field_fibre),
 formatNutrient(caloryLog.field_sugar),
 formatNutrient(caloryLog.field_added_sugars),
 formatNutrient(caloryLog.field_fatty_acids_total_trans),
 formatNutrient(caloryLog.field_fatty_acids_saturated),
 formatNutrient(caloryLog.field_fatty_acids_polyunsaturated),
 formatNutrient(caloryLog.field_fatty_acids_monounsaturated),
 formatNutrient(caloryLog.field_potassium),
 formatNutrient(caloryLog.field_vitaminA),
 formatNutrient(caloryLog.field_vitaminC),
 formatNutrient(caloryLog.field_calcium),
 formatNutrient(caloryLog.field_iron),
 formatNutrient(caloryLog.field_vitaminD)))
 }
 // The finally block closes the FileWriter too, which covers an exception that stops the loop
 // before these lines. Any such exception is dropped, and the weight export below still runs.
 csvWriter.printWriter.flush()
 csvWriter.printWriter.close()
 } catch (e: Exception) {
 } finally {
 try {
 caloryFileWriter?.close()
 } catch (e: Exception) {
 }
 }
 val weightLog = ArrayList<WeightLog>()
 val weightDb = app.dbManager.writableDatabase
 val dbManager = app.dbManager
 val weightLogTable = dbManager.weightLogTable
 val column_IsArchived = dbManager.weightLogIsArchived
 val column_LastUpdatedDate = dbManager.weightLogLastUpdatedDate
 val selectQueryWeight = "SELECT * FROM $weightLogTable WHERE $column_IsArchived = 0 ORDER BY $column_LastUpdatedDate ASC"
 val cWeight = weightDb!!.rawQuery(selectQueryWeight, null)
 // moveToFirst before do-while works only because count > 0 guarantees a row. An empty table
 // writes just the header.
 if (cWeight != null && cWeight.count > 0) {
 cWeight.moveToFirst()
 do {
 val weightLogBean = WeightLog()
 cWeight.getString(cWeight.getColumnIndex(dbManager.weightLogDtString)).also { weightLogBean.dtString = it }
 cWeight.getDouble(cWeight.getColumnIndex(dbManager.weightLogWeight)).also { weightLogBean.weight = it }
 cWeight.getString(cWeight.getColumnIndex(column_LastUpdatedDate)).also { weightLogBean.lastUpdateDate = it }
 weightLog.add(weightLogBean)
 } while (cWeight.moveToNext())
 }
 cWeight?.close()
 var weightFileWriter: FileWriter? = null
 try {
 if (weightLogFile.exists()) {
 weightLogFile.delete()
 }
 weightLogFile.createNewFile()
 weightFileWriter = FileWriter(weightLogFile)
 val csvWriter = CsvWriter(weightFileWriter)
 csvWriter.writeRow(arrayOf(app.getString(R.string.str_date), app.getString(R.string.str_weight) + " (${UnitSettings.weightUnit(app)})"))
 // Weights are stored in kilograms and converted to pounds when the setting is anything but kg.
 // For example, a stored 70.0 becomes 70 × 2.205 = 154.35 before roundTo(2, …).
 val isKg = UnitSettings.weightUnit(app) == WeightUnit.kg.toString()
 for (weightLogBean in weightLog) {
 val date = DateUtils.formatDate(weightLogBean.lastUpdateDate)
 val weight = if (isKg) {
 AppUtils.roundTo(2, weightLogBean.weight)
 } else {
 AppUtils.roundTo(2, (weightLogBean.weight.toFloat() * 2.205f).toDouble())
 }
 csvWriter.writeRow(arrayOf(date, "$weight"))
 }
 csvWriter.printWriter.flush()
 csvWriter.printWriter.close()
 } catch (e: Exception) {
 } finally {
 try {
 weightFileWriter?.close()
 } catch (e: Exception) {
 }
 }
 // Hands off to the sharing pass with the same two files, which runs on the UI thread only after
 // both files are closed.
 asyncContext.uiThread(ExportDataLambda(activity, caloryLogFile, weightLogFile, 0))
 }
 }
 }
}
