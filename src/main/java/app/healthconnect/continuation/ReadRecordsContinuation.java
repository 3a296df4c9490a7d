/*
 * Resumes a suspended readRecords call on a HealthConnectClientImpl: the coroutine runtime calls
 * invokeSuspend with the outcome, which is stored in result before readRecords runs again.
 */
package app.healthconnect.continuation;

import androidx.health.connect.client.impl.HealthConnectClientImpl;

import kotlin.coroutines.Continuation;

public final class ReadRecordsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final HealthConnectClientImpl client;
    public ReadRecordsContinuation(HealthConnectClientImpl client,
                            Continuation completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit tells the suspend function it is resumed with this continuation.
        this.label |= Integer.MIN_VALUE;
        // Re-enters with a null argument and this object, so the client continues at the point
        // recorded in label; its return value, the suspension marker included, is passed back
        // unchanged.
        return client.readRecords(null,this);
    }
}
