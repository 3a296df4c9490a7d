package sqlitehelper

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import refs.DatabaseRef

/** What a database's schema steps are: its version, how it is made and how it is upgraded. */
abstract class OpenCallback(@JvmField val version: Int) {
    abstract fun onCreate(db: SQLiteDatabase)

    abstract fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int)
}

/** How an open helper is to be made. A null [name] is an in-memory database. */
class OpenHelperConfig(
    @JvmField val context: Context,
    @JvmField val name: String?,
    @JvmField val callback: OpenCallback,
    @JvmField val useNoBackupDirectory: Boolean = false,
    @JvmField val allowDataLossOnRecovery: Boolean = false,
    @JvmField val writeAheadLoggingEnabled: Boolean = false,
)

/**
 * An open helper that runs [callback]'s schema steps and keeps the open database in [dbRef]. With
 * [allowDataLossOnRecovery], a database that can't be opened is deleted and made again.
 */
class DatabaseOpenHelper(
    context: Context,
    private val name: String?,
    private val dbRef: DatabaseRef,
    private val callback: OpenCallback,
    private val allowDataLossOnRecovery: Boolean,
) : SQLiteOpenHelper(context, name, null, callback.version) {
    private val appContext = context.applicationContext

    override fun onCreate(db: SQLiteDatabase) {
        dbRef.db = db
        callback.onCreate(db)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        dbRef.db = db
        callback.onUpgrade(db, oldVersion, newVersion)
    }

    override fun getWritableDatabase(): SQLiteDatabase =
        try {
            super.getWritableDatabase()
        } catch (e: Exception) {
            if (!allowDataLossOnRecovery || name == null) throw e
            appContext.deleteDatabase(name)
            super.getWritableDatabase()
        }.also { dbRef.db = it }
}
