/*
 * One ValueProvider class serves two bindings, chosen by providerId. Id 0 builds a
 * JobInfoScheduler, and any other id builds a WorkInitializer. The four provider fields are used
 * by position, so the types they must return depend on the id. For 0 they give Context,
 * EventStore, SchedulerConfig and Clock; otherwise they give Executor, EventStore, WorkScheduler
 * and SynchronizationGuard. get() resolves all four providers on every call and caches nothing
 * here.
 */
package app.transport;

import android.content.Context;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;

import transport.inject.InstanceProvider;
import transport.inject.factory.ValueProvider;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer_Factory;
import com.google.android.datatransport.runtime.time.Clock;

public final class DependencyProvider implements ValueProvider {
    /**
     * Selects the branch in get(); only 0 is special, and every other value takes the default
     * branch.
     */
    public final int providerId;
    public final InstanceProvider contextProvider;
    public final InstanceProvider storeProvider;
    public final InstanceProvider dependencyProvider;
    public final InstanceProvider clockProvider;

    /**
     * Each id must be paired with providers of the matching types, or the casts in get() throw
     * ClassCastException.
     */
    public DependencyProvider(InstanceProvider contextProvider, InstanceProvider storeProvider, ValueProvider dependencyProvider, InstanceProvider clockProvider, int providerId) {
        this.providerId = providerId;
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.dependencyProvider = dependencyProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final Object get() {
        int id = this.providerId;
        InstanceProvider clockProvider = this.clockProvider;
        InstanceProvider dependencyProvider = this.dependencyProvider;
        InstanceProvider storeProvider = this.storeProvider;
        InstanceProvider contextProvider = this.contextProvider;
        // For example, providerId 0 returns new JobInfoScheduler(context, eventStore, config),
        // while 1 or 7 both return a WorkInitializer.
        switch (id) {
            case 0:
                {
                    Context context = (Context) contextProvider.get();
                    EventStore eventStore = (EventStore) storeProvider.get();
                    SchedulerConfig config = (SchedulerConfig) dependencyProvider.get();
                    Clock clock = (Clock) clockProvider.get();

                    JobInfoScheduler module = new JobInfoScheduler(context, eventStore, config);
                    return module;
                }
            default:
                {
                    // In this branch contextProvider must supply an Executor and clockProvider a
                    // SynchronizationGuard.
                    Executor executor = (Executor) contextProvider.get();
                    EventStore eventStore = (EventStore) storeProvider.get();
                    WorkScheduler scheduler = (WorkScheduler) dependencyProvider.get();
                    SynchronizationGuard clock = (SynchronizationGuard) clockProvider.get();

                    // Built through the factory's static newInstance, with arguments in executor,
                    // store, scheduler, guard order.
                    WorkInitializer uploader = WorkInitializer_Factory.newInstance(executor, eventStore, scheduler, clock);
                    return uploader;
                }
        }
    }
}
