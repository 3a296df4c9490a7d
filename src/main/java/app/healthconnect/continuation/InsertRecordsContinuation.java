/*
 * Resumes a suspended insertRecords call on a HealthConnectClientImpl: invokeSuspend stores the
 * outcome in result and calls insertRecords again, and the records list travels with the
 * continuation.
 */
package app.healthconnect.continuation;

import androidx.health.connect.client.impl.HealthConnectClientImpl;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class InsertRecordsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final HealthConnectClientImpl client;
    /**
     * Never assigned in this class; a list that other code stores here stays reachable across a
     * suspension.
     */
    public List records;
    public InsertRecordsContinuation(HealthConnectClientImpl client,Continuation completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit tells the suspend function it is resumed with this continuation.
        this.label |= Integer.MIN_VALUE;
        // Calls insertRecords with a null argument and this object; its return value, the
        // suspension marker included, goes back to the runtime.
        return client.insertRecords(null,this);
    }
}
