/*
 * Loads every MyFood row that is not archived, has not been migrated for added sugars, and has
 * food type 6. It runs in one pass without suspending, using AppStore.queryMyFoods with the
 * application's database helper. create and invoke give a fresh instance per call, run at once
 * with Unit.
 */
package app.migration;

import com.ralvotia.calory.utils.CaloryApplication;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.data.CaloryDatabaseHelper;

import app.billing.FatSecretUtils;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.calory.util.AppStore;

public final class PendingMyFoodsQuery extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * i is handed to SuspendLambda as the arity. create always passes 2.
     */
    public PendingMyFoodsQuery(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored, since the query needs nothing from it.
        return new PendingMyFoodsQuery(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PendingMyFoodsQuery) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        androidx.camera.extensions.internal.sessionprocessor.d_2.Q(obj);
        CaloryApplication application = FatSecretUtils.getAppInstance();
        // Table and column names are read from the helper's fields and concatenated into the SQL.
        // No arguments are bound.
        CaloryDatabaseHelper dbManager = application.getDbManager();
        // my foods whose added sugars have not been migrated yet
        return AppStore.queryMyFoods("SELECT  * FROM " + dbManager.myFoodsTable + " WHERE " + dbManager.myFoodsIsArchived + " = 0 AND " + dbManager.myFoodsIsAddedSugarsMigrated + " = 0 AND " + dbManager.myFoodsFoodType + " = 6", application);
    }
}
