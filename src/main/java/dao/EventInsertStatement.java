/*
 * A Room insertion adapter for Event rows. createQuery supplies the six-column INSERT OR REPLACE
 * statement, and bind fills its placeholders from one Event in column order.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelririx.android.stats.events.Event;

/**
 * The insert statement of the stats database's events table; an event with a stored id replaces it.
 * The key is stored by its name.
 */
public final class EventInsertStatement extends EntityInsertionAdapter<Event> {
    public EventInsertStatement(Object owner, RoomDatabase database, int mode) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "INSERT OR REPLACE INTO `events` (`name`,`eventId`,`time`,`cgid`,`adunit`,`optionalParams`) VALUES (?,?,?,?,?,?)";
    }

    /**
     * Placeholder indexes 1 to 6 follow the column list in createQuery's SQL, so a change to one
     * must be matched in the other.
     */
    @Override
    public void bind(SupportSQLiteStatement statement, Event event) {
        statement.bindString(1, event.getName().name());
        statement.bindString(2, event.getEventId());
        statement.bindLong(3, event.getTime());
        statement.bindString(4, event.getCgid());
        bindNullable(statement, 5, event.getAdunit());
        bindNullable(statement, 6, event.getOptionalParams());
    }

    /**
     * A null value is bound as SQL NULL rather than passed to bindString, so a missing adunit or
     * optionalParams is stored as NULL.
     */
    private static void bindNullable(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
