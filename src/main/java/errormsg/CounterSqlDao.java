package errormsg;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The stats database's statements by order id (bound by the caller): mode 0 deletes a
 * subscription, mode 1 sets its renew count (renewCount, then orderId), mode 2 deletes a one-time
 * purchase.
 */
public final class CounterSqlDao extends SharedSQLiteStatement {
    public final int mode;

    public CounterSqlDao(RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
    }

    @Override
    protected String createQuery() {
        switch (mode) {
            case 0:
                return "DELETE FROM sub_events WHERE orderId = ?";
            case 1:
                return "UPDATE sub_events SET renewCount = ? WHERE orderId = ?";
            default:
                return "DELETE FROM iap_events WHERE orderId = ?";
        }
    }
}
