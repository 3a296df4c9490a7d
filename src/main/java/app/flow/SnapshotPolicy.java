package app.flow;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * The snapshot mutation policy that state is created with, under the names the decompiled code
 * reads: the runtime's structural equality policy, or its never-equal policy.
 */
public final class SnapshotPolicy<T> implements SnapshotMutationPolicy<T> {
    public static final SnapshotPolicy INSTANCE = new SnapshotPolicy(SnapshotStateKt.structuralEqualityPolicy());
    public static final SnapshotPolicy DEFAULT = INSTANCE;
    public static final SnapshotPolicy defaultPolicy = INSTANCE;
    public static final SnapshotPolicy structural = INSTANCE;
    public static final SnapshotPolicy neverEqual = new SnapshotPolicy(SnapshotStateKt.neverEqualPolicy());

    private final SnapshotMutationPolicy<T> policy;

    private SnapshotPolicy(SnapshotMutationPolicy<T> policy) {
        this.policy = policy;
    }

    @Override
    public boolean equivalent(T a, T b) {
        return policy.equivalent(a, b);
    }

    @Override
    public T merge(T previous, T current, T applied) {
        return policy.merge(previous, current, applied);
    }
}
