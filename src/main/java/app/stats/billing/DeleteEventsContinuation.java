/*
 * Carries the resume state of a suspending StatsUtils.deleteEvents call; on resume it keeps the
 * incoming value and calls deleteEvents again with null arguments and itself as the continuation.
 */
package app.stats.billing;

import com.pelririx.android.stats.StatsUtils;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

public final class DeleteEventsContinuation extends ContinuationImpl {
    public ArrayList L$0;
    public Object result;
    public int label;
    public final StatsUtils this$0;

    public DeleteEventsContinuation(StatsUtils statsUtils, Continuation continuation) {
        super(continuation);
        this.this$0 = statsUtils;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // ORing in the sign bit sets a flag and leaves label's lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.deleteEvents(null, null, this);
    }
}
