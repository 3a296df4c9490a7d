/*
 * Reads one transport context's stored events inside the transaction that
 * EventStore.runInTransaction opens, which passes the database to apply. The query first resolves
 * the context's row id. A context with no row gives false or an empty list without touching the
 * events table. Each loaded row is rebuilt into an event, with its payload joined from chunk rows
 * when it is not stored inline, and is paired with the query's own context and the row's id.
 */
package store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;

import eventstore.StoreFunction;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import query.EventQuery;

/**
 * A read of the query's events: mode 0 tells whether the context has events waiting (a Boolean), any other
 * mode loads a batch of them, oldest first (a list of PersistedEvent).
 */
public final class EventStoreQuery implements StoreFunction {
    /**
     * A load returns at most the first 200 rows by _id; any rows after them are not read by this
     * call.
     */
    private static final int BATCH_SIZE = 200;

    public final EventStore store;
    public final EventQuery query;
    public final int mode;

    public EventStoreQuery(EventStore store, EventQuery query, int mode) {
        this.store = store;
        this.query = query;
        this.mode = mode;
    }

    @Override
    public Object apply(Object input) {
        SQLiteDatabase db = (SQLiteDatabase) input;
        // Null means the context has no row, so it can own no events.
        Long contextId = query.contextId(db);
        if (mode == 0) {
            if (contextId == null) {
                return Boolean.FALSE;
            }
            // LIMIT 1 stops at the first match, so moveToNext is true exactly when at least one
            // event exists.
            try (Cursor cursor = db.rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()})) {
                return cursor.moveToNext();
            }
        }
        List<PersistedEvent> events = new ArrayList<>();
        if (contextId == null) {
            return events;
        }
        // The limit goes in as a bound string argument, so the SQL text stays fixed.
        try (Cursor cursor = db.rawQuery(
                "SELECT _id, transport_name, timestamp_ms, uptime_ms, payload_encoding, payload, inline FROM events WHERE context_id = ? ORDER BY _id LIMIT ?",
                new String[]{contextId.toString(), String.valueOf(BATCH_SIZE)})) {
            while (cursor.moveToNext()) {
                // Column indexes follow the SELECT list: 0 _id, 1 transport_name, 2 timestamp_ms,
                // 3 uptime_ms, 4 payload_encoding, 5 payload, 6 inline.
                String encoding = cursor.getString(4);
                byte[] payload = cursor.getBlob(5);
                // A payload too large for one row is kept in event_payloads, in chunks in sequence order.
                if (cursor.getInt(6) == 0) {
                    ByteArrayOutputStream chunks = new ByteArrayOutputStream();
                    // The chunks are keyed by the event's _id and read in sequence_num order, so
                    // appending them one after another rebuilds the bytes.
                    try (Cursor parts = db.rawQuery("SELECT bytes FROM event_payloads WHERE event_id = ? ORDER BY sequence_num", new String[]{String.valueOf(cursor.getLong(0))})) {
                        while (parts.moveToNext()) {
                            byte[] chunk = parts.getBlob(0);
                            chunks.write(chunk, 0, chunk.length);
                        }
                    }
                    // The inline column's blob is replaced. With no chunk rows the payload becomes
                    // an empty array.
                    payload = chunks.toByteArray();
                }
                // A null encoding column falls back to "proto".
                EventInternal event = EventInternal.builder()
                        .setTransportName(cursor.getString(1))
                        .setEventMillis(cursor.getLong(2))
                        .setUptimeMillis(cursor.getLong(3))
                        .setEncodedPayload(new EncodedPayload(encoding == null ? Encoding.of("proto") : Encoding.of(encoding), payload))
                        .build();
                // The row id is kept so that later steps can name these rows, for example through
                // EventStore.toIdList.
                events.add(PersistedEvent.create(cursor.getLong(0), query.context, event));
            }
        }
        return events;
    }
}
