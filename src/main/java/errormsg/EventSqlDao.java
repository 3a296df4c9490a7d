package errormsg;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelririx.android.stats.events.IapEvent;
import com.pelririx.android.stats.events.SubEvent;

/**
 * The insert statements of the stats database: mode 0 a reported subscription (sub_events; one
 * already stored is kept), mode 1 a reported one-time purchase (iap_events, whose row id the
 * database numbers).
 */
public final class EventSqlDao extends EntityInsertionAdapter<Object> {
    public final int mode;

    public EventSqlDao(RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
    }

    @Override
    protected String createQuery() {
        if (mode == 0) {
            return "INSERT OR IGNORE INTO `sub_events` (`orderId`,`renewCount`) VALUES (?,?)";
        }
        return "INSERT OR ABORT INTO `iap_events` (`orderId`,`id`) VALUES (?,nullif(?, 0))";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        if (mode == 0) {
            SubEvent subEvent = (SubEvent) entity;
            statement.bindString(1, subEvent.getOrderId());
            statement.bindLong(2, subEvent.getRenewCount());
            return;
        }
        IapEvent iapEvent = (IapEvent) entity;
        if (iapEvent.getOrderId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, iapEvent.getOrderId());
        }
        statement.bindLong(2, iapEvent.getId());
    }
}
