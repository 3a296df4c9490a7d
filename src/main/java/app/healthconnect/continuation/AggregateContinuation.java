/*
 * Lets a suspended aggregate call on a HealthConnectClientImpl resume: the coroutine runtime calls
 * invokeSuspend with the outcome, which is stored in result and then fed back into aggregate.
 */
package app.healthconnect.continuation;

import androidx.health.connect.client.impl.HealthConnectClientImpl;

import kotlin.coroutines.Continuation;

public final class AggregateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final HealthConnectClientImpl client;
    public AggregateContinuation(HealthConnectClientImpl client,Continuation completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit tells the suspend function it is resumed with this continuation.
        this.label |= Integer.MIN_VALUE;
        // Re-enters aggregate with a null argument and this object; its return value, which may be
        // the suspension marker, goes straight back to the runtime.
        return client.aggregate(null,this);
    }
}
