/*
 * Writes event rows into the stats database and maps stored key strings back to InternalEventKey
 * constants. insertAll runs every insert inside one transaction, reusing a single prepared
 * statement that the insert helper hands out and takes back.
 */
package app.stats.impl;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelririx.android.stats.events.Event;
import com.pelririx.android.stats.events.InternalEventKey;
import com.pelririx.android.stats.storage.StatsDatabase;

import dao.EventInsertStatement;

import errormsg.EventQueryDao;

public final class EventStore implements EventStoreApi {
    public final StatsDatabase database;
    public final EventInsertStatement insertStatement;

    public EventStore(StatsDatabase database) {
        this.database = database;
        // Builds the insert helper once per store, so every insertAll call shares it.
        this.insertStatement = new EventInsertStatement(this, database, 7);
        new EventQueryDao(database, 0);
    }

    /**
     * Matching is exact and case-sensitive: "DAU" gives InternalEventKey.DAU, while "dau" or any
     * unlisted string throws IllegalArgumentException with the value appended to the message.
     */
    public static InternalEventKey parseEventKey(String value) {
        switch (value) {
            case "PURCHASE_CURRENT":
                return InternalEventKey.PURCHASE_CURRENT;
            case "PURCHASE_HISTORY":
                return InternalEventKey.PURCHASE_HISTORY;
            case "PURCHASE_UPDATE":
                return InternalEventKey.PURCHASE_UPDATE;
            case "AD_PURCHASE":
                return InternalEventKey.AD_PURCHASE;
            case "AD_PURCHASE_ERROR":
                return InternalEventKey.AD_PURCHASE_ERROR;
            case "AD_IMPRESSION":
                return InternalEventKey.AD_IMPRESSION;
            case "AD_IMPRESSION_ERROR":
                return InternalEventKey.AD_IMPRESSION_ERROR;
            case "AD_VIEWED":
                return InternalEventKey.AD_VIEWED;
            case "AD_CLICKED":
                return InternalEventKey.AD_CLICKED;
            case "AD_SUBSCRIPTION":
                return InternalEventKey.AD_SUBSCRIPTION;
            case "AD_SUBSCRIPTION_ERROR":
                return InternalEventKey.AD_SUBSCRIPTION_ERROR;
            case "CUSTOM_REVENUE":
                return InternalEventKey.CUSTOM_REVENUE;
            case "PRODUCTS":
                return InternalEventKey.PRODUCTS;
            case "DAU":
                return InternalEventKey.DAU;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
        }
    }

    public void insertAll(Event... entities) {
        // Checked before beginTransaction so that a call made from a suspending transaction
        // context fails before the database is touched.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            EventInsertStatement insertStatement = this.insertStatement;
            // One statement is acquired, re-bound and executed for each event, then released in
            // the finally block even if an insert throws.
            SupportSQLiteStatement statement = insertStatement.acquire();
            try {
                for (Event event : entities) {
                    insertStatement.bind(statement, event);
                    statement.executeInsert();
                }
            } finally {
                insertStatement.release(statement);
            }
            // Reached only when every insert succeeds, so endTransaction commits all rows;
            // otherwise it rolls back all of them. An empty array commits an empty transaction.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
