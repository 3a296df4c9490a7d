package database

import android.database.sqlite.SQLiteDatabase
import app.data.CaloryDatabaseHelper
import app.data.CaloryLogDb
import com.ralvotia.calory.model.caloryLog.CaloryLog

/** Food and water log rows read by a query (CaloryLogDb's). */
object CaloryLogQueries {
    @JvmStatic
    fun getCaloryLogs(db: SQLiteDatabase, helper: CaloryDatabaseHelper, query: String): ArrayList<CaloryLog> =
        CaloryLogDb.queryLogs(db, helper, query)
}
