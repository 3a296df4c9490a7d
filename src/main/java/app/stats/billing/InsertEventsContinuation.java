/*
 * Carries the resume state of a suspending StatsUtils.insertEvents call, with a slot for an Event
 * array; on resume it stores the value and re-enters insertEvents with null arguments and itself
 * as continuation.
 */
package app.stats.billing;

import com.pelririx.android.stats.StatsUtils;
import com.pelririx.android.stats.events.Event;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class InsertEventsContinuation extends ContinuationImpl {
    public Event[] L$0;
    public Object result;
    public int label;
    public final StatsUtils this$0;

    public InsertEventsContinuation(StatsUtils statsUtils, Continuation continuation) {
        super(continuation);
        this.this$0 = statsUtils;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit is set; label's lower bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.insertEvents(null, null, this);
    }
}
