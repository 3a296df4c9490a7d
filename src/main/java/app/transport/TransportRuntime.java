package app.transport;

import app.util2.TimeSource;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import transport.backends.Backend;
import transport.persistence.EventStore;
import transport.runtime.RuntimeHost;
import transport.scheduling.Scheduler;

/**
 * Holds the executor, backend, scheduler, event store and clock it is given. None of them is
 * checked for null.
 */
public final class TransportRuntime implements TransportComponent {
    /**
     * The logger is named after RuntimeHost, not this class, so log output appears under that
     * name.
     */
    public static final Logger LOGGER = Logger.getLogger(RuntimeHost.class.getName());

    public final Executor executor;

    public final Backend backend;

    public final Scheduler scheduler;

    public final EventStore eventStore;

    public final TimeSource clock;

    public TransportRuntime(Executor executor, Backend backend, Scheduler scheduler, EventStore eventStore, TimeSource clock) {
        this.executor = executor;
        this.backend = backend;
        this.scheduler = scheduler;
        this.eventStore = eventStore;
        this.clock = clock;
    }
}
