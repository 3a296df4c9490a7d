/*
 * Resume state for a suspended CompatHolder.saveFood call. invokeSuspend stores the resumed value,
 * marks label, and re-enters saveFood with this continuation, returning whatever saveFood returns.
 */
package app.migration;

import callbacks.ErrorResultListener;

import app.compat.CompatHolder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class FoodSyncStateContinuation extends ContinuationImpl {
    public ErrorResultListener callback;
    public int label;
    public Object result;
    public final CompatHolder owner;

    public FoodSyncStateContinuation(CompatHolder compatHolder, Continuation continuation) {
        super(continuation);
        this.owner = compatHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Both arguments are null on re-entry, so the continuation passed alongside them is all
        // that goes back into saveFood.
        return this.owner.saveFood(null, null, this);
    }
}
