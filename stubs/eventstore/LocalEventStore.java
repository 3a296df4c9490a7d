// Stand-in for the transport runtime's SQLiteEventStore's cursor step (package-private there): runs a step
// over a query's cursor and closes the cursor afterwards.
package eventstore;

import android.database.Cursor;

public class LocalEventStore {
    public static Object withCursor(Cursor cursor, StoreFunction step) {
        try {
            return step.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
