package app.healthconnect;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateRecordsContinuation extends ContinuationImpl {
    public Object result;
    public final HealthConnectRepository repository;
    public int label;

    public UpdateRecordsContinuation(HealthConnectRepository healthConnectRepository, Continuation continuation) {
        super(continuation);
        this.repository = healthConnectRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low bits, so label 1 becomes 0x80000001. Then re-enters
        // updateCaloryLog with this object as continuation.
        this.label |= Integer.MIN_VALUE;
        return repository.updateCaloryLog(null, null, null, this);
    }
}
