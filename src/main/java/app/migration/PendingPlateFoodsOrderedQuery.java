/*
 * Reads recent-log entries that are not archived, not yet migrated for added sugars, and of food
 * type 6, with the most recently updated first. It runs a raw query on the helper's writable
 * database and hands the cursor to RecentLogRepository.readLogs. The value readLogs returns is the
 * coroutine's result, produced without suspending. create and invoke build a fresh instance per
 * call and run it at once with Unit.
 */
package app.migration;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.data.CaloryDatabaseHelper;
import app.data.RecentLogRepository;

import app.billing.FatSecretUtils;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PendingPlateFoodsOrderedQuery extends SuspendLambda implements Function2<Object, Object, Object> {
    public PendingPlateFoodsOrderedQuery(int i, Continuation continuation) {
        // i is the arity passed to SuspendLambda. create always passes 2.
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PendingPlateFoodsOrderedQuery(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PendingPlateFoodsOrderedQuery) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        androidx.camera.extensions.internal.sessionprocessor.d_2.Q(obj);
        CaloryDatabaseHelper dbManager = FatSecretUtils.getAppInstance().getDbManager();
        // The writable database is used for this read.
        SQLiteDatabase writableDatabase = dbManager.getWritableDatabase();
        // unmigrated recent log entries, newest first
        String str = "SELECT  * FROM " + dbManager.recentLogTable + " WHERE " + dbManager.recentLogIsArchived + " = 0 AND " + dbManager.recentLogIsAddedSugarsMigrated + " = 0 AND " + dbManager.recentLogFoodType + " = 6 ORDER BY " + dbManager.recentLogLastUpdatedDate + " DESC";
        // checkNotNull throws before the query is run if no database came back. The same check is
        // applied to the cursor.
        Intrinsics.checkNotNull(writableDatabase);
        // Selection arguments are null because the statement has no placeholders. All values are
        // concatenated into the SQL.
        Cursor cursorRawQuery = writableDatabase.rawQuery(str, null);
        Intrinsics.checkNotNull(cursorRawQuery);
        // The cursor and the helper both go to readLogs, which may need the helper's column names
        // to read the rows.
        return RecentLogRepository.readLogs(cursorRawQuery, dbManager);
    }
}
