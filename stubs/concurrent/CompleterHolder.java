// Stand-in for CameraX's completer holder (camera-core; CameraX is not served): a future that the holder's
// owner completes later.
package concurrent;

import androidx.concurrent.futures.ResolvableFuture;

public final class CompleterHolder {
    public final ResolvableFuture<Object> future = ResolvableFuture.create();
}
