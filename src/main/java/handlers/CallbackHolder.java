package handlers;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import eventstore.LocalEventStore;
import eventstore.StoreFunction;

import java.util.HashMap;
import java.util.Map;

import store.EventStore;

/**
 * Kind 6: a failed upload's step in the event store. It runs the statement (the attempt count of the sent
 * events goes up), then the count query, whose rows (count, transport name) it returns as a map.
 */
public final class CallbackHolder implements StoreFunction {
    public final EventStore store;
    public final String statement;
    public final String countQuery;
    public final int kind;

    public CallbackHolder(EventStore store, String statement, String countQuery, int kind) {
        this.store = store;
        this.statement = statement;
        this.countQuery = countQuery;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        SQLiteDatabase db = (SQLiteDatabase) input;
        db.execSQL(statement);
        return LocalEventStore.withCursor(db.rawQuery(countQuery, null), rows -> {
            Cursor cursor = (Cursor) rows;
            Map<String, Long> counts = new HashMap<>();
            while (cursor.moveToNext()) {
                counts.put(cursor.getString(1), cursor.getLong(0));
            }
            return counts;
        });
    }
}
