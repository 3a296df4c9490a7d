package app.healthconnect.continuation;

import androidx.health.connect.client.impl.HealthConnectClientUpsideDownImpl;

import kotlin.coroutines.Continuation;

/**
 * Holds state for resuming updateRecords on the upside-down client. Label marks the
 * suspension point reached.
 */
public final class UpsideDownWrapPlatformExceptionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final HealthConnectClientUpsideDownImpl client;
    public UpsideDownWrapPlatformExceptionContinuation(HealthConnectClientUpsideDownImpl client,Continuation completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit tells the suspend function it is resumed with this continuation.
        this.label |= Integer.MIN_VALUE;
        // The null argument is unused; a resumed call reads its saved state from this object.
        return client.updateRecords(null,this);
    }
}
