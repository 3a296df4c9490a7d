/*
 * Carries the resume state of a suspending StatsUtils.deleteIapEvent call; on resume it stores the
 * incoming value in result and re-enters deleteIapEvent with null arguments and itself as
 * continuation.
 */
package app.stats.billing;

import com.pelririx.android.stats.StatsUtils;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class DeleteIapEventContinuation extends ContinuationImpl {
    public String L$0;
    public Object result;
    public int label;
    public final StatsUtils this$0;

    public DeleteIapEventContinuation(StatsUtils statsUtils, Continuation continuation) {
        super(continuation);
        this.this$0 = statsUtils;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit is set without clearing label's lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.deleteIapEvent(null, null, this);
    }
}
