/*
 * Resumes the three-argument deleteRecords overload on a HealthConnectClientImpl; besides result
 * and label, it carries two lists across a suspension.
 */
package app.healthconnect.continuation;

import androidx.health.connect.client.impl.HealthConnectClientImpl;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class DeleteRecordsByIdsContinuation  extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final HealthConnectClientImpl client;
    /**
     * Neither list is assigned in this class; values that other code stores in them stay reachable
     * for as long as this continuation lives.
     */
    public List clientRecordIds;
    public List recordIds;

    public DeleteRecordsByIdsContinuation(HealthConnectClientImpl client,Continuation completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit tells the suspend function it is resumed with this continuation.
        this.label |= Integer.MIN_VALUE;
        // Calls the overload that takes three arguments before the continuation, unlike the
        // two-argument form used by DeleteRecordsContinuation; its return value, the suspension
        // marker included, goes back to the runtime.
        return client.deleteRecords(null, null,null,this);
    }
}
