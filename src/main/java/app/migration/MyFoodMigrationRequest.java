/*
 * Starts the nutrition lookup for one MyFood. It logs the call, issues a request whose URL is
 * built from the food identifier, and passes the reply to a MyFoodMigrationListener. That listener
 * computes and saves the values and resumes the callback. invokeSuspend returns Unit as soon as
 * the request is issued, without waiting for the reply. Only a failure while building or issuing
 * the request resumes the callback with 400 directly from here.
 */
package app.migration;

import callbacks.ErrorResultListener;
import callbacks.ResultListener;

import com.ralvotia.calory.model.myfood.MyFood;
import com.ralvotia.calory.utils.CaloryApplication;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.billing.AnalyticsTracker;
import app.billing.FatSecretUtils;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.calory.util.CaloryUtils;

public final class MyFoodMigrationRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CaloryApplication application;
    public final ResultListener callback;
    public final MyFood food;

    public MyFoodMigrationRequest(MyFood myFood, ResultListener appView, CaloryApplication caloryApplication, Continuation continuation) {
        super(2, continuation);
        this.food = myFood;
        this.callback = appView;
        this.application = caloryApplication;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MyFoodMigrationRequest(this.food, this.callback, this.application, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MyFoodMigrationRequest) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultListener appView = this.callback;
        Object objS1;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        androidx.camera.extensions.internal.sessionprocessor.d_2.Q(obj);
        MyFood myFood = this.food;
        CaloryUtils.logWithTag("MyFood: CalledAPI " + myFood.getFoodIdentifier() + " " + myFood.getFood_name() + " " + myFood.getServingSize() + " " + myFood.getUniqueId(), "RunMigration:");
        // The listener receives the same callback, so the outcome of the reply is reported to it
        // later.
        try {
            AnalyticsTracker.request(0, new MyFoodMigrationListener(this.food, this.application, appView), FatSecretUtils.buildFoodGetUrl(this.food.getFoodIdentifier()));
            objS1 = Unit.INSTANCE;
        } catch (Exception e3) {
            // If the request cannot be issued, this returns whatever resume returns in place of
            // Unit.
            objS1 = ((ErrorResultListener) appView).resume(new Integer(400));
        }
        return objS1;
    }
}
