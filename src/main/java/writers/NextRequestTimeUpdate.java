/*
 * Records, for one transport context (its backend name together with its priority), the time
 * before which no new upload request should be made. It works as a step applied to an open SQLite
 * database. It first updates the matching row of transport_contexts. It inserts a new row only
 * when the update matched nothing, so each context keeps at most one row here.
 */
package writers;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.util.PriorityMapping;

import eventstore.StoreFunction;

import query.EventQuery;

/** Sets when the query's transport context may next be uploaded, adding its row where it has none. */
public final class NextRequestTimeUpdate implements StoreFunction {
    public final long nextTime;
    public final EventQuery query;

    public NextRequestTimeUpdate(long nextTime, EventQuery query) {
        this.nextTime = nextTime;
        this.query = query;
    }

    @Override
    public Object apply(Object input) {
        SQLiteDatabase db = (SQLiteDatabase) input;
        String backend = query.context.getBackendName();
        // The priority is stored and matched as the decimal string of its mapped integer, so the
        // insert below writes the same form that this lookup compares against.
        String priority = String.valueOf(PriorityMapping.toInt(query.context.getPriority()));
        ContentValues values = new ContentValues();
        values.put("next_request_ms", nextTime);
        // The update returns the number of rows changed. A result of 0 means the context has no
        // row yet, so the name and priority are added to the same values and inserted.
        if (db.update("transport_contexts", values, "backend_name = ? and priority = ?", new String[]{backend, priority}) < 1) {
            values.put("backend_name", backend);
            values.put("priority", priority);
            db.insert("transport_contexts", null, values);
        }
        return null;
    }
}
