/*
 * Resumes a suspended getGrantedPermissions call on a HealthConnectClientImpl: invokeSuspend keeps
 * the outcome in result and calls getGrantedPermissions again, and the savedClient slot travels
 * with the continuation.
 */
package app.healthconnect.continuation;

import androidx.health.connect.client.impl.HealthConnectClientImpl;

import kotlin.coroutines.Continuation;

public final class GetGrantedPermissionsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final HealthConnectClientImpl client;

    /**
     * Separate from the final client field and never assigned in this class, so it stays null
     * unless other code fills it.
     */
    public HealthConnectClientImpl savedClient;

    public GetGrantedPermissionsContinuation(HealthConnectClientImpl client, Continuation completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit tells the suspend function it is resumed with this continuation.
        this.label |= Integer.MIN_VALUE;
        // Unlike most of these continuations, this one passes no argument except this object; its
        // return value, the suspension marker included, goes back to the runtime.
        return client.getGrantedPermissions(this);
    }
}
