// Stand-in for ML Kit's BarcodeScanner (ML Kit is not served): runs its model over a frame on the
// executor and hands the barcodes back through a Task.
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode.zzui;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.List;
import java.util.concurrent.Executor;

import barcodeoptions.ScannerOptions;
import imageinput.FrameImage;

public final class BarcodeScannerClient {
    public static final ScannerOptions DEFAULT_OPTIONS = new ScannerOptions();

    private final BarcodeModel model;
    private final Executor executor;

    public BarcodeScannerClient(BarcodeModel model, Executor executor, zzui moduleVersion) {
        this.model = model;
        this.executor = executor;
    }

    public Task<List<Barcode>> process(FrameImage image) {
        return Tasks.call(executor, () -> model.detect(image));
    }
}
