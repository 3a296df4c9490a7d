package app.stats.impl;

import com.pelririx.android.stats.storage.StatsDatabase;

import errormsg.CounterSqlDao;
import errormsg.EventSqlDao;

/**
 * Builds two DAOs over one stats database at construction and keeps them, together with the
 * database, in final fields.
 */
public final class SessionStatsDaos implements SessionDaoSource {
    public final StatsDatabase database;
    public final EventSqlDao sessionDao;
    public final CounterSqlDao eventDao;

    public SessionStatsDaos(StatsDatabase database) {
        this.database = database;
        this.sessionDao = new EventSqlDao(database, 1);
        this.eventDao = new CounterSqlDao(database, 2);
    }
}
