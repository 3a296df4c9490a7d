/*
 * Carries the resume state of a suspending StatsUtils.insertSubEvent call, with slots for a
 * SubEvent and a StatsDaoProvider; on resume it stores the value and re-enters insertSubEvent with
 * null arguments and itself as continuation.
 */
package app.stats.billing;

import com.pelririx.android.stats.StatsUtils;
import com.pelririx.android.stats.events.SubEvent;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.stats.impl.StatsDaoProvider;

import kotlin.coroutines.Continuation;

public final class InsertSubEventContinuation extends ContinuationImpl {
    public SubEvent L$0;
    public StatsDaoProvider L$1;
    public Object result;
    public int label;
    public final StatsUtils this$0;

    public InsertSubEventContinuation(StatsUtils statsUtils, Continuation continuation) {
        super(continuation);
        this.this$0 = statsUtils;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit is set; label's lower bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.insertSubEvent(null, null, this);
    }
}
