/*
 * Resumes a suspended readRecord call on a HealthConnectClientImpl: invokeSuspend keeps the
 * outcome in result and calls readRecord again, and recordId travels with the continuation.
 */
package app.healthconnect.continuation;

import androidx.health.connect.client.impl.HealthConnectClientImpl;

import kotlin.coroutines.Continuation;

public final class ReadRecordContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final HealthConnectClientImpl client;
    /**
     * Never assigned in this class; an id that other code stores here stays available after a
     * suspension.
     */
    public String recordId;
    public ReadRecordContinuation(HealthConnectClientImpl client,
                           Continuation completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit tells the suspend function it is resumed with this continuation.
        this.label |= Integer.MIN_VALUE;
        // Calls readRecord with two null arguments and this object; whatever it returns, the
        // suspension marker included, is handed back to the runtime.
        return client.readRecord(null, null,this);
    }
}
