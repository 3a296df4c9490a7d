package errormsg;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * A query over the stats database's events table: mode 0 whether no event waits to be sent
 * (simpleQueryForLong gives 1 when the table is empty).
 */
public final class EventQueryDao extends SharedSQLiteStatement {
    public EventQueryDao(RoomDatabase database, int mode) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "SELECT NOT EXISTS(SELECT 1 FROM events)";
    }
}
