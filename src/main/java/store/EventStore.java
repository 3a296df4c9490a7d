package store;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;

import eventstore.LocalEventStore;
import eventstore.StoreFunction;

import java.util.Iterator;

/**
 * The transport runtime's events database (its events and transport_contexts tables as the runtime makes
 * them), as the uploader's steps read and update it, each step in one transaction over the database.
 */
public final class EventStore extends LocalEventStore {
    public final SQLiteDatabase db;

    public EventStore(SQLiteDatabase db) {
        this.db = db;
    }

    /** Runs the step over the database in a transaction that is kept when the step returns and rolled back when it throws. */
    public Object runInTransaction(StoreFunction step) {
        db.beginTransaction();
        try {
            Object result = step.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** The events' ids as an SQL list, "(1, 2, 3)". */
    public static String toIdList(Iterable<?> events) {
        StringBuilder ids = new StringBuilder("(");
        Iterator<?> iterator = events.iterator();
        while (iterator.hasNext()) {
            ids.append(((PersistedEvent) iterator.next()).getId());
            if (iterator.hasNext()) {
                ids.append(',');
            }
        }
        return ids.append(')').toString();
    }
}
