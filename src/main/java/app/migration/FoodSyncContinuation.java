/*
 * Resume state for a suspended CompatHolder.fetchRemoteData call. invokeSuspend keeps the
 * delivered value in result, marks label, and calls fetchRemoteData again with this same object.
 */
package app.migration;

import app.compat.CompatHolder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class FoodSyncContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CompatHolder owner;

    public FoodSyncContinuation(CompatHolder compatHolder, Continuation continuation) {
        super(continuation);
        this.owner = compatHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchRemoteData(this);
    }
}
