/*
 * Resumes a suspended getChanges call on a HealthConnectClientImpl: invokeSuspend keeps the
 * outcome in result and calls getChanges again, and changesToken travels with the continuation.
 */
package app.healthconnect.continuation;

import androidx.health.connect.client.impl.HealthConnectClientImpl;

import kotlin.coroutines.Continuation;

public final class GetChangesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    /**
     * Never assigned in this class; a token that other code stores here stays available after a
     * suspension.
     */
    public String changesToken;
    public final HealthConnectClientImpl client;
    public GetChangesContinuation(HealthConnectClientImpl client,
                           Continuation completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit tells the suspend function it is resumed with this continuation.
        this.label |= Integer.MIN_VALUE;
        // A null argument is passed together with this object; its return value, the suspension
        // marker included, goes back to the runtime.
        return client.getChanges(null,this);
    }
}
