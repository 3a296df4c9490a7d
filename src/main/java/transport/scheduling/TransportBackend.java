package transport.scheduling;

import store.EventStore;

import time.SystemClock2;

/** What the transport's uploader works with: the event store and the clock that times the next upload. */
public final class TransportBackend {
    public final EventStore eventStore;

    public final SystemClock2 clock;

    public TransportBackend(EventStore eventStore, SystemClock2 clock) {
        this.eventStore = eventStore;
        this.clock = clock;
    }
}
