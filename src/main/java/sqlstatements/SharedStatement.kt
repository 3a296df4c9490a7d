package sqlstatements

import androidx.room.RoomDatabase

/** A statement that a Room database compiles once and hands out again while it is free. */
abstract class SharedStatement(@JvmField val database: RoomDatabase) {
    /** The SQL of the statement. */
    abstract fun createQuery(): String
}
