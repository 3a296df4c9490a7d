/*
 * Resumes a suspended readRecord call on a HealthConnectClientUpsideDownImpl: the coroutine
 * runtime calls invokeSuspend with the outcome, which is kept in result while readRecord runs
 * again with this object.
 */
package app.healthconnect.continuation;

import android.os.RemoteException;

import androidx.health.connect.client.impl.HealthConnectClientUpsideDownImpl;

import kotlin.coroutines.Continuation;

public final class UpsideDownReadRecordContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final HealthConnectClientUpsideDownImpl client;
    public UpsideDownReadRecordContinuation(HealthConnectClientUpsideDownImpl client,
                                     Continuation completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit tells the suspend function it is resumed with this continuation.
        this.label |= Integer.MIN_VALUE;
        // Passes two null arguments and this object, so the client continues at the point held in
        // label; whatever it returns, the suspension marker included, goes back to the runtime
        // unchanged.
        return client.readRecord(null, null,this);
    }
}
