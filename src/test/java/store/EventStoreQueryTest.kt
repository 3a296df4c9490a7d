/*
 * Builds the three tables of a transport runtime's event store in an in-memory SQLite database and
 * stores one event whose payload is split over two chunk rows. It then checks that an
 * EventStoreQuery, run in an EventStore transaction, joins those chunks back in sequence order.
 */
package store

import android.database.sqlite.SQLiteDatabase
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import query.EventQuery

@RunWith(RobolectricTestRunner::class)
class EventStoreQueryTest {
    /** A payload that the runtime kept in event_payloads (inline 0) is loaded whole, its chunks in order. */
    @Test
    fun payloadKeptInChunksIsLoadedWhole() {
        val db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL, extras BLOB)")
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL, payload BLOB NOT NULL, code INTEGER, num_attempts INTEGER NOT NULL, inline BOOLEAN NOT NULL DEFAULT 1, payload_encoding TEXT)")
        db.execSQL("CREATE TABLE event_payloads (sequence_num INTEGER NOT NULL, event_id INTEGER NOT NULL, bytes BLOB NOT NULL, PRIMARY KEY (sequence_num, event_id))")
        db.execSQL("INSERT INTO transport_contexts VALUES (1, 'cct', 0, 0, NULL)")
        // Event 7 belongs to context 1 and has inline set to 0, so its own payload column is empty
        // (x'') and the bytes must come from event_payloads.
        db.execSQL("INSERT INTO events VALUES (7, 1, 'log', 10, 20, x'', NULL, 0, 0, 'proto')")
        // Chunk 1 is inserted before chunk 0, so reading the rows in insertion order would give 03
        // 04 01 02 instead of the expected 01 02 03 04.
        db.execSQL("INSERT INTO event_payloads VALUES (1, 7, x'0304'), (0, 7, x'0102')")
        // Backend "cct" with the default priority matches the context row inserted above, which
        // holds backend 'cct' and priority 0.
        val context = TransportContext.builder().setBackendName("cct").setPriority(Priority.DEFAULT).build()

        val events = EventStore(db).runInTransaction(EventStoreQuery(EventStore(db), EventQuery(context), 1)) as List<*>

        assertEquals(listOf<Byte>(1, 2, 3, 4), (events[0] as PersistedEvent).event.encodedPayload.bytes.toList())
    }
}
