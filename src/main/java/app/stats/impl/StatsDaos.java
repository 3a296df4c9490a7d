package app.stats.impl;

import com.pelririx.android.stats.storage.StatsDatabase;

import errormsg.CounterSqlDao;
import errormsg.EventSqlDao;

/**
 * Creates an event DAO and two counter DAOs over one stats database once, at construction; the
 * numeric arguments select each DAO's variant.
 */
public final class StatsDaos implements StatsDaoProvider {
    public final StatsDatabase database;
    public final EventSqlDao eventDao;
    public final CounterSqlDao sessionDao;
    public final CounterSqlDao counterDao;

    public StatsDaos(StatsDatabase database) {
        this.database = database;
        this.eventDao = new EventSqlDao(database, 0);
        this.sessionDao = new CounterSqlDao(database, 1);
        this.counterDao = new CounterSqlDao(database, 0);
    }
}
