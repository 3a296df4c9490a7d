/*
 * Stand-in for the Facebook SDK's switch for automatic event collection (the SDK is not served).
 */
package collection;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CollectionFlags {
    public static final AtomicBoolean enabled = new AtomicBoolean(false);

    private CollectionFlags() {
    }
}
