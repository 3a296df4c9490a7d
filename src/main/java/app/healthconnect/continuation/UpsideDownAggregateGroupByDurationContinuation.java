/*
 * Resumes a suspended aggregateGroupByDuration call on a HealthConnectClientUpsideDownImpl:
 * invokeSuspend keeps the outcome in result and calls that method again, while an
 * AggregateGroupByDurationRequest slot travels with the continuation.
 */
package app.healthconnect.continuation;

import androidx.health.connect.client.impl.HealthConnectClientUpsideDownImpl;
import androidx.health.connect.client.request.AggregateGroupByDurationRequest;

import kotlin.coroutines.Continuation;

public final class UpsideDownAggregateGroupByDurationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final HealthConnectClientUpsideDownImpl client;
    /**
     * Never assigned in this class, so it stays null unless other code stores the request here
     * before a suspension.
     */
    public AggregateGroupByDurationRequest request;
    public UpsideDownAggregateGroupByDurationContinuation(HealthConnectClientUpsideDownImpl client, Continuation completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit tells the suspend function it is resumed with this continuation.
        this.label |= Integer.MIN_VALUE;
        // Calls the method with a null argument and this object, so the client continues at the
        // point recorded in label; its return value, the suspension marker included, goes back to
        // the runtime.
        return client.aggregateGroupByDuration(null,this);
    }
}
