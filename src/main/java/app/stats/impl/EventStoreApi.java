package app.stats.impl;

import com.pelririx.android.stats.events.Event;

/** Stores stats events in the stats database (EventStore). */
public interface EventStoreApi {
    void insertAll(Event... entities);
}
