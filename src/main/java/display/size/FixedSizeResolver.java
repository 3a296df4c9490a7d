/*
 * Resolves to a fixed size without suspending; the no-argument constructor always sets
 * Size2.UNDEFINED. Two resolvers are equal when their sizes are equal.
 */
package display.size;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class FixedSizeResolver implements SizeResolver {
    public final Size2 size;

    public FixedSizeResolver() {
        this.size = Size2.UNDEFINED;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof FixedSizeResolver) && Intrinsics.areEqual(this.size, ((FixedSizeResolver) obj).size);
    }

    public final Object resolve(Continuation executeContinuation) {
        // Returns the stored size immediately and ignores the continuation.
        return this.size;
    }

    public final int hashCode() {
        return this.size.hashCode();
    }
}
