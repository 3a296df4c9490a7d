/*
 * Runs one event-store query for a TransportBackend inside a transaction and returns its result.
 * Mode 0 runs EventStoreQuery mode 0 and returns a Boolean. Any other mode runs EventStoreQuery
 * mode 1 and returns the result as an Iterable.
 */
package transport.scheduling;

import query.EventQuery;

import store.EventStore;
import store.EventStoreQuery;

import app.util2.ValueProvider;

public final class DatabaseSupplier implements ValueProvider {
    public final int mode;

    public final TransportBackend backend;

    public final EventQuery query;

    public DatabaseSupplier(TransportBackend transportBackend, EventQuery eventQuery, int i) {
        this.mode = i;
        this.backend = transportBackend;
        this.query = eventQuery;
    }

    @Override // app.util2.ValueProvider
    public final Object getValue() {
        boolean hasEvents;
        Object events;
        int i = this.mode;
        EventQuery eventQuery = this.query;
        TransportBackend transportBackend = this.backend;
        switch (i) {
            case 0:
                EventStore eventStore = (EventStore) transportBackend.eventStore;
                // Throws early when the backend has no event store, before a transaction is
                // opened.
                eventStore.getClass();
                // The transaction result is cast to Boolean, so query mode 0 must produce one.
                hasEvents = ((Boolean) eventStore.runInTransaction(new EventStoreQuery(eventStore, eventQuery, 0))).booleanValue();
                return Boolean.valueOf(hasEvents);
            default:
                EventStore eventStore2 = (EventStore) transportBackend.eventStore;
                eventStore2.getClass();
                events = eventStore2.runInTransaction(new EventStoreQuery(eventStore2, eventQuery, 1));
                // The result is cast to Iterable, so query mode 1 must return a collection of
                // events.
                return (Iterable) events;
        }
    }
}
