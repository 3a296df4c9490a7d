package refs

import android.database.sqlite.SQLiteDatabase

/** The open database that an open helper hands to its callbacks ([kind] as the helper names it). */
class DatabaseRef(@JvmField var db: SQLiteDatabase?, @JvmField val kind: Int)
