/*
 * Carries the resume state of a suspending StatsUtils.getDb call, with slots for a Context and a
 * Mutex; on resume it saves the value and re-enters getDb with a null argument and itself.
 */
package app.stats.billing;

import android.content.Context;

import com.pelririx.android.stats.StatsUtils;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.sync.Mutex;

public final class GetDbContinuation extends ContinuationImpl {
    public Context L$0;
    public Mutex L$1;
    public Object result;
    public int label;
    public final StatsUtils this$0;

    public GetDbContinuation(StatsUtils statsUtils, Continuation continuation) {
        super(continuation);
        this.this$0 = statsUtils;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // ORing in the sign bit flags the resume and keeps label's lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getDb(null, this);
    }
}
