/*
 * Resume state for a suspended Dispatcher.fetchItems call. invokeSuspend stores the value it is
 * resumed with in result, marks label, and calls fetchItems again with this same object. It
 * returns whatever fetchItems returns.
 */
package app.migration;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.fasting.ui.Dispatcher;

import kotlin.coroutines.Continuation;

public final class FoodRepositoryContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final Dispatcher owner;

    public FoodRepositoryContinuation(Dispatcher dispatcher, Continuation continuation) {
        super(continuation);
        this.owner = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchItems(this);
    }
}
