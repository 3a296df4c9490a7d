/*
 * Stores the parts of an event transport runtime as final fields set once in the constructor: an
 * executor, a backend registry, a work scheduler, an event store and a synchronization guard. The
 * class adds no logic of its own; it implements TransportComponent and only keeps these references
 * together.
 */
package app.transport;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;
import java.util.logging.Logger;


public final class TransportRuntime implements TransportComponent {
    /**
     * The logger is named after the transport runtime, not this class, so log output appears under that
     * name.
     */
    public static final Logger LOGGER = Logger.getLogger(com.google.android.datatransport.runtime.TransportRuntime.class.getName());

    public final Executor executor;

    public final BackendRegistry backend;

    public final WorkScheduler scheduler;

    public final EventStore eventStore;

    /**
     * Typed as a SynchronizationGuard despite its name; it holds the guard passed to the
     * constructor.
     */
    public final SynchronizationGuard clock;

    /**
     * Arguments are stored as given; null is accepted here and only shows up when the field is
     * later used.
     */
    public TransportRuntime(Executor executor, BackendRegistry backend, WorkScheduler scheduler, EventStore eventStore, SynchronizationGuard clock) {
        this.executor = executor;
        this.backend = backend;
        this.scheduler = scheduler;
        this.eventStore = eventStore;
        this.clock = clock;
    }
}
