/*
 * Resume state for a suspended call on a v_2 owner. invokeSuspend records the resumed value in
 * result, marks label, and re-enters A with this continuation.
 */
package app.migration;

import androidx.appcompat.app.v_2;

import callbacks.ErrorResultListener;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class PlateFoodSettingsContinuation extends ContinuationImpl {
    public ErrorResultListener callback;
    public int label;
    public Object result;
    public final v_2 owner;

    public PlateFoodSettingsContinuation(v_2 target, Continuation continuation) {
        super(continuation);
        this.owner = target;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Both other arguments are null on re-entry, so the continuation is all that goes back
        // into A.
        return this.owner.A(null, null, this);
    }
}
