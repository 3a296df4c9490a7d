/*
 * Applies one stored string to its argument according to mode. It can set the string as a
 * semantics content description (modes 0 and 3 also give the node the image role), run it as SQL
 * on a database, or put it in front of a given line.
 */
package app.ui.log

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.sqlite.db.SupportSQLiteDatabase
import kotlin.jvm.internal.Lambda

class SqlStatementBinder(val value: String, val mode: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val action2 = p1 as SemanticsPropertyReceiver
                action2.contentDescription = value
                action2.role = Role.Image
                return Unit
            }
            1 -> {
                val builder = p1 as SemanticsPropertyReceiver
                builder.contentDescription = value
                return Unit
            }
            2 -> {
                val db = p1 as SupportSQLiteDatabase
                // The string runs as a single statement without bind arguments, and this mode
                // returns null rather than Unit.
                db.execSQL(value)
                return null
            }
            3 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.contentDescription = value
                receiver.role = Role.Image
                return Unit
            }
            else -> {
                val line = p1 as String
                return value + line
            }
        }
    }
}
