/*
 * Resumes the two-argument deleteRecords overload on a HealthConnectClientImpl: invokeSuspend
 * stores the outcome in result and calls that overload again with this object.
 */
package app.healthconnect.continuation;

import androidx.health.connect.client.impl.HealthConnectClientImpl;

import kotlin.coroutines.Continuation;

public final class DeleteRecordsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final HealthConnectClientImpl client;
    public DeleteRecordsContinuation(HealthConnectClientImpl client, Continuation completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit tells the suspend function it is resumed with this continuation.
        this.label |= Integer.MIN_VALUE;
        // Uses the overload with two arguments before the continuation, not the three-argument
        // one; its return value, which may be the suspension marker, is handed back to the
        // runtime.
        return client.deleteRecords(null, null, this);
    }
}
