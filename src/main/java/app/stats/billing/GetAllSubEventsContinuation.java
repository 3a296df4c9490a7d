/*
 * Carries the resume state of a suspending StatsUtils.getAllSubEvents call; invokeSuspend saves
 * the resumed value and calls getAllSubEvents again with a null argument and this continuation.
 */
package app.stats.billing;

import com.pelririx.android.stats.StatsUtils;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class GetAllSubEventsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StatsUtils this$0;

    public GetAllSubEventsContinuation(StatsUtils statsUtils, Continuation continuation) {
        super(continuation);
        this.this$0 = statsUtils;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only the sign bit is added; the other bits of label stay.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getAllSubEvents(null, this);
    }
}
