/*
 * Loads plate-food rows that are not archived, not yet migrated for added sugars, and of food type
 * 6. It builds one SQL statement from the helper's table and column names and runs it through
 * CaloryUtils.queryFoods on the writable database. Nothing suspends, and rows are not ordered.
 * create and invoke follow the same pattern as the other queries: a new instance per call, run at
 * once with Unit.
 */
package app.migration;

import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.data.CaloryDatabaseHelper;

import app.billing.FatSecretUtils;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.calory.util.CaloryUtils;

public final class PendingPlateFoodsQuery extends SuspendLambda implements Function2<Object, Object, Object> {
    public PendingPlateFoodsQuery(int i, Continuation continuation) {
        // i is the arity given to SuspendLambda. create always passes 2.
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PendingPlateFoodsQuery(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PendingPlateFoodsQuery) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        androidx.camera.extensions.internal.sessionprocessor.d_2.Q(obj);
        CaloryDatabaseHelper dbManager = FatSecretUtils.getAppInstance().getDbManager();
        // The writable database is what queryFoods receives, along with the helper and the
        // statement.
        SQLiteDatabase writableDatabase = dbManager.getWritableDatabase();
        // plate foods whose added sugars have not been migrated yet
        String str = "SELECT  * FROM " + dbManager.plateFoodTable + " WHERE " + dbManager.logFoodIsArchived + " = 0 AND " + dbManager.logFoodIsAddedSugarsMigrated + " = 0 AND " + dbManager.logFoodType + " = 6";
        // checkNotNull throws if the helper returned no database, before queryFoods is called.
        Intrinsics.checkNotNull(writableDatabase);
        // The filter columns come from the logFood fields of the helper, while the table comes
        // from plateFoodTable.
        return CaloryUtils.queryFoods(writableDatabase, dbManager, str);
    }
}
