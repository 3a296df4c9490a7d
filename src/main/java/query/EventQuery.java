package query;

import android.database.sqlite.SQLiteDatabase;

import android.util.Base64;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;

/** The events of one transport context (backend, priority, extras) in the transport's events database. */
public final class EventQuery {
    public final TransportContext context;

    public EventQuery(TransportContext context) {
        this.context = context;
    }

    /** The context's row id in transport_contexts, or null when it has none yet. */
    public Long contextId(SQLiteDatabase db) {
        byte[] extras = context.getExtras();
        String[] args = extras == null
                ? new String[]{context.getBackendName(), String.valueOf(PriorityMapping.toInt(context.getPriority()))}
                : new String[]{context.getBackendName(), String.valueOf(PriorityMapping.toInt(context.getPriority())),
                        Base64.encodeToString(extras, Base64.DEFAULT)};
        String selection = "backend_name = ? and priority = ? and " + (extras == null ? "extras is null" : "extras = ?");
        try (android.database.Cursor cursor = db.query("transport_contexts", new String[]{"_id"}, selection, args, null, null, null)) {
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        }
    }
}
