package app.dispatch;

import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.List;

import app.nutrition.scan.NutritionImageAnalyzer;
import scanmode.ScanMode;

/**
 * A frame's barcode scan has ended (kind 1): each barcode found goes to the analyzer's result
 * callback with the scan mode of that moment, and the frame is closed on success and failure alike.
 */
public final class FrameCompleteListener implements OnCompleteListener<Object> {
    public final int kind;
    public final ImageProxy image;
    public final NutritionImageAnalyzer analyzer;

    public FrameCompleteListener(int kind, ImageProxy image, NutritionImageAnalyzer analyzer) {
        this.kind = kind;
        this.image = image;
        this.analyzer = analyzer;
    }

    @Override
    public void onComplete(Task<Object> task) {
        if (task.isSuccessful()) {
            for (Object barcode : (List<?>) task.getResult()) {
                analyzer.onResult.invoke(((Barcode) barcode).getRawValue(), ScanMode.barcodeMode);
            }
        }
        image.close();
    }
}
