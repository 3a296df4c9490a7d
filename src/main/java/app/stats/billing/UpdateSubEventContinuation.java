/*
 * Carries the resume state of a suspending StatsUtils.updateSubEvent call, with an int and a
 * String slot; on resume it stores the value and re-enters updateSubEvent with null arguments, 0
 * and itself.
 */
package app.stats.billing;

import com.pelririx.android.stats.StatsUtils;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class UpdateSubEventContinuation extends ContinuationImpl {
    public int I$0;
    public String L$0;
    public Object result;
    public int label;
    public final StatsUtils this$0;

    public UpdateSubEventContinuation(StatsUtils statsUtils, Continuation continuation) {
        super(continuation);
        this.this$0 = statsUtils;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit is set; label's lower bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateSubEvent(null, null, 0, this);
    }
}
