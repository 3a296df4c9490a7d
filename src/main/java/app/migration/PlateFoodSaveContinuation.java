/*
 * Resume state for a suspended call on a v_2 owner. invokeSuspend stores the value it is resumed
 * with, marks label, and calls y on the owner again with this continuation, returning y's result.
 */
package app.migration;

import androidx.appcompat.app.v_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class PlateFoodSaveContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final v_2 owner;

    public PlateFoodSaveContinuation(v_2 target, Continuation continuation) {
        super(continuation);
        this.owner = target;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.y(this);
    }
}
