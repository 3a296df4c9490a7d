/*
 * Holds the suspended state of FastingUtils.scrollToItemCentered as a Kotlin continuation: the
 * list state it scrolls, a step counter, the last resumed value and the state-machine label.
 * Resuming stores the value and calls back into that function with this object.
 */
package app.draw;

import app.fasting.ui.FastingUtils;
import androidx.compose.foundation.lazy.LazyListState;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ContinuationWrapper extends ContinuationImpl {
    public int step;
    public LazyListState owner;
    public Object result;
    public int label;

    public ContinuationWrapper(Continuation grazingRccord) {
        super(grazingRccord);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the state as resumed before re-entering the suspending function.
        this.label |= Integer.MIN_VALUE;
        return FastingUtils.scrollToItemCentered(null, 0, this);
    }

}
