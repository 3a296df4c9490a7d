/*
 * Builds the weight label for the selected date. It reads the newest unarchived weight log row for
 * that date and formats it in the stored weight unit, or falls back to the add-weight prompt. It
 * then hands the label to SetSelectedDateCoroutine on the main thread.
 */
package app.calory.daily

import app.calory.util.AppStore
import app.calory.util.CaloryUtils
import com.ralvotia.calory.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.WeightUnit

suspend fun WeightLabelLoader(viewModel: HistoryViewModel) {
  val date = viewModel.selectedDate.value as String
  val appData = viewModel.appData

  val db = appData.dbManager.writableDatabase
  val database = appData.dbManager

  val sql = StringBuilder( "SELECT * from " ).apply {
    append( database.weightLogTable )
    append( " WHERE " )
    append( database.weightLogDtString )
    append( " = ?  AND " )
    append( database.weightLogIsArchived )
    append( " = " )
    append( 0 )
    append( " ORDER BY " )
    append( database.weightLogTimestamp )
    append( " DESC LIMIT 1" )
  }.toString()

  // The date is bound as a query parameter, and LIMIT 1 returns at most one row. When no row
  // returns, weight stays 0.0, which leads to the add-weight prompt.
  val cursor = db.rawQuery( sql, arrayOf( date ) )
  var weight = 0.0

  if ( cursor != null ) {
    if ( cursor.count > 0 ) {
      cursor.moveToFirst()
      do {
        weight = cursor.getDouble( cursor.getColumnIndex( database.weightLogWeight ) )
      } while ( cursor.moveToNext() )
    } else {
      weight = 0.0
    }
    cursor.close()
  }

  AppStore.getWeightUnit( appData ).also { unit ->
    val label = if ( (weight?.toDouble() ?: 0.0) > 0.0 ) {
      val kgLabel = unit == WeightUnit.kg.toString()

      if (kgLabel ) {
        "${CaloryUtils.roundTo(2, weight.toDouble())}${unit}"
      } else {
        // Any unit other than kg gets the stored value times 2.205, so 70.0 becomes about 154.35
        // before rounding.
        val lbValue = (weight.toFloat() * 2.205f)
        "${CaloryUtils.roundTo(2, lbValue.toDouble())}${unit}"
      }
    } else {
      CaloryUtils.getResourceString(R.string.str_add_weight)
    }

    withContext(Dispatchers.Main) {
      SetSelectedDateCoroutine(viewModel, label, null).invokeSuspend(Unit)
    }
  }
}
