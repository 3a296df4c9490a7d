// Stand-in for ML Kit's step after a barcode scan (ML Kit is not served): it would log the frame
// size; the barcodes pass on unchanged.
package continuations;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ScanContinuation implements SuccessContinuation<Object, Object> {
    public final Object scanner;
    public final int width;
    public final int height;

    public ScanContinuation(Object scanner, int width, int height) {
        this.scanner = scanner;
        this.width = width;
        this.height = height;
    }

    @Override
    public Task<Object> then(Object barcodes) {
        return Tasks.forResult(barcodes);
    }
}
