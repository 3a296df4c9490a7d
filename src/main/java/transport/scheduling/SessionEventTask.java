/*
 * Its three Object fields and its long are read differently for each interface it implements. As a
 * NativeSessionWriter, it passes two strings, the time and StaticSessionData to the Crashlytics
 * deferred proxy. As a Schedulable, it wraps a Callable in mode 1, or a Runnable in other modes,
 * with the callback, and schedules it on the executor after the time in the given unit. As a
 * ValueProvider, built by the four-argument constructor, it adds one attempt to each given event
 * and sets the next request time for the query to now plus the time.
 */
package transport.scheduling;

import callbacks.TaskCallback;

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;

import executors.BackgroundExecutor;
import executors.RunnableWrapper;
import executors.Schedulable;

import handlers.CallbackHolder;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import nativesession.NativeSessionWriter;
import nativesession.ProviderFactory;

import query.EventQuery;

import store.EventStore;

import app.util2.ValueProvider;

import wrappers.CallableWrapper;

import writers.NextRequestTimeUpdate;

public final class SessionEventTask implements ValueProvider, Schedulable, NativeSessionWriter {
    public final int mode;

    public final long time;

    public final Object receiver;

    public final Object payload;

    public final Object extra;

    public SessionEventTask(long j, Object obj, Object obj2, Object obj3, int i) {
        this.mode = i;
        this.time = j;
        this.receiver = obj;
        this.payload = obj2;
        this.extra = obj3;
    }

    /**
     * Mode 0 layout: receiver is the backend, payload the events, extra the query and time the
     * delay added to the current time.
     */
    public SessionEventTask(TransportBackend transportBackend, Iterable iterable, EventQuery eventQuery, long j) {
        this.mode = 0;
        this.receiver = transportBackend;
        this.payload = iterable;
        this.extra = eventQuery;
        this.time = j;
    }

    @Override // nativesession.NativeSessionWriter
    public final void write(ProviderFactory providerFactory) {
        // Field order matters: receiver and payload must be strings and extra must be the session
        // data, otherwise the casts throw.
        CrashlyticsNativeComponentDeferredProxy.b((String) this.receiver, (String) this.payload, this.time, (StaticSessionData) this.extra, providerFactory);
    }

    @Override // executors.Schedulable
    public final ScheduledFuture schedule(TaskCallback taskCallback) {
        ScheduledFuture schedule;
        int i = this.mode;
        long j = this.time;
        Object obj = this.extra;
        Object obj2 = this.payload;
        Object obj3 = this.receiver;
        switch (i) {
            case 1:
                BackgroundExecutor backgroundExecutor = (BackgroundExecutor) obj3;
                Callable callable = (Callable) obj2;
                TimeUnit timeUnit = (TimeUnit) obj;
                backgroundExecutor.getClass();
                // The callback is wrapped together with the callable, and the resulting future
                // goes back to the caller.
                CallableWrapper callableWrapper = new CallableWrapper(backgroundExecutor, callable, taskCallback, 1);
                schedule = backgroundExecutor.scheduler.schedule(callableWrapper, j, timeUnit);
                return schedule;
            default:
                BackgroundExecutor backgroundExecutor2 = (BackgroundExecutor) obj3;
                Runnable runnable = (Runnable) obj2;
                TimeUnit timeUnit2 = (TimeUnit) obj;
                backgroundExecutor2.getClass();
                RunnableWrapper runnableWrapper = new RunnableWrapper(backgroundExecutor2, runnable, taskCallback, 2);
                schedule = backgroundExecutor2.scheduler.schedule(runnableWrapper, j, timeUnit2);
                return schedule;
        }
    }

    @Override // app.util2.ValueProvider
    public final Object getValue() {
        TransportBackend transportBackend = (TransportBackend) this.receiver;
        Iterable iterable = (Iterable) this.payload;
        EventQuery eventQuery = (EventQuery) this.extra;
        EventStore eventStore = transportBackend.eventStore;
        eventStore.getClass();
        // With no events the attempt update is skipped, but the next request time below is still
        // written.
        if (iterable.iterator().hasNext()) {
            // Adds one to num_attempts for every listed id; for example, ids 4 and 7 each go from
            // 2 to 3.
            String sql = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in " + EventStore.toIdList(iterable);
            // Both SQL strings go to the store in one transaction; the second one counts, per
            // transport, the events that have reached 16 or more attempts.
            eventStore.runInTransaction(new CallbackHolder(eventStore, sql,
                    "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", 6));
        }
        // The delay is added to the backend clock's current time; for example, now 5000 and time
        // 30000 give 35000.
        long nextTime = transportBackend.clock.getTime() + this.time;
        eventStore.runInTransaction(new NextRequestTimeUpdate(nextTime, eventQuery));
        // Runs only for its side effects, and the value returned is always null.
        return null;
    }
}
