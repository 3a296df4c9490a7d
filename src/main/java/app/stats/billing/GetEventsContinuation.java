/*
 * Carries the resume state of a suspending StatsUtils.getEvents call, with slots for a StatsUtils
 * and a Context; on resume it saves the value and re-enters getEvents with a null argument and
 * itself.
 */
package app.stats.billing;

import android.content.Context;

import com.pelririx.android.stats.StatsUtils;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class GetEventsContinuation extends ContinuationImpl {
    public StatsUtils L$0;
    public Context L$1;
    public Object result;
    public int label;
    public final StatsUtils this$0;

    public GetEventsContinuation(StatsUtils statsUtils, Continuation continuation) {
        super(continuation);
        this.this$0 = statsUtils;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit is set; label's lower bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getEvents(null, this);
    }
}
