package transport.scheduling;

import store.EventStore;

import com.google.android.datatransport.runtime.time.UptimeClock;

/** What the transport's uploader works with: the event store and the clock that times the next upload. */
public final class TransportBackend {
    public final EventStore eventStore;

    public final UptimeClock clock;

    public TransportBackend(EventStore eventStore, UptimeClock clock) {
        this.eventStore = eventStore;
        this.clock = clock;
    }
}
