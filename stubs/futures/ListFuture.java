// Stand-in for CameraX's list future (camera-core; CameraX is not served): completes with the results of
// all its futures in their order once each has succeeded, or fails with the first failure. The collecting
// is the tree's own copy of that future, CollectingFuture; its steps run on the thread that ends each input.
package futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

import execution.TaskExecutor;

public final class ListFuture extends CollectingFuture<Object> {
    public ListFuture(List<ListenableFuture<?>> futures) {
        super(futures, true, new TaskExecutor());
    }
}
