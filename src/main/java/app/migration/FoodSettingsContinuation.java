/*
 * Resume state for a suspended Dispatcher.analyzeFood call. When resumed, invokeSuspend records
 * the delivered value, marks label, and re-enters analyzeFood through this continuation, returning
 * its result.
 */
package app.migration;

import callbacks.ErrorResultListener;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.fasting.ui.Dispatcher;

import kotlin.coroutines.Continuation;

public final class FoodSettingsContinuation extends ContinuationImpl {
    public ErrorResultListener callback;
    public int label;
    public Object result;
    public final Dispatcher owner;

    public FoodSettingsContinuation(Dispatcher dispatcher, Continuation continuation) {
        super(continuation);
        this.owner = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Both arguments are null on re-entry, so the continuation passed alongside them is all
        // that goes back into analyzeFood.
        return this.owner.analyzeFood(null, null, this);
    }
}
