/*
 * CameraX frame analyzer that sends each frame either to barcode scanning or to text recognition,
 * depending on the static ScanMode.barcodeMode flag, which is read for every frame. The text path
 * builds a recognizer client from the component registry. On success, a BackgroundTask bound to
 * this analyzer and the frame receives the Text; on failure, CloseOnFailure gets the frame.
 * process turns recognized text into a nutrient map that reaches onResult. The barcode path builds
 * a scanner the same way, chains a ScanContinuation, and attaches a FrameCompleteListener that
 * receives the finished task.
 */
package app.nutrition.scan;

import app.dispatch.CloseOnFailure;
import app.dispatch.FrameCompleteListener;

import app.background.BackgroundTask;

import android.media.Image;
import android.util.Log;

import registry.ComponentRegistry;
import registry.ExecutorHolder;

import com.google.android.gms.internal.mlkit_vision_barcode.zzui;
import com.google.android.gms.internal.mlkit_vision_text_common.zzrd;
import com.google.android.gms.internal.mlkit_vision_text_common.zzro;
import com.google.android.gms.tasks.Task;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import barcode.BarcodeModel;
import barcode.BarcodeScannerClient;
import barcode.ModuleAvailability;
import barcode.ScannerFactory;

import barcodeoptions.ScannerOptions;

import continuations.ScanContinuation;

import imageinput.FrameImage;

import java.io.IOException;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function2;

import textoptions.RecognizerOptions;

import textrecognition.RecognizerFactory;
import textrecognition.RecognizerModel;
import textrecognition.TextRecognizerClient;

import scanmode.ScanMode;

import com.google.mlkit.vision.text.Text;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import app.food.callbacks.ScanResultCallback;

public final class NutritionImageAnalyzer implements ImageAnalysis.Analyzer {

    /**
     * Receives the parsed nutrient map and the barcodeMode flag from CycleCompleteAction on the
     * main thread.
     */
    public final Function2 onResult;

    public NutritionImageAnalyzer(ScanResultCallback callback) {
        this.onResult = callback;
    }

    @Override
    public final void analyze(ImageProxy image) {
        Image mediaImage = image.getImage();
        if (mediaImage != null) {
            try {
                // Keeps the checked catch below valid
                if (false) {
                    throw (IOException) null;
                }
                if (ScanMode.barcodeMode) {
                    scanBarcode(image);
                } else {
                    // Text frames are always built with 90 degrees of rotation, whatever the
                    // frame's image info reports.
                    recognizeText(FrameImage.fromMediaImage(mediaImage, 90), image);
                }
            } catch (IOException e) {
                Log.d("Jordan", "Failed to load the image");
                e.printStackTrace();
            }
        }
    }

    public final void recognizeText(FrameImage inputImage, ImageProxy image) {
        RecognizerOptions options = RecognizerOptions.DEFAULT;
        RecognizerFactory factory = (RecognizerFactory) ComponentRegistry.getInstance().get(RecognizerFactory.class);
        factory.getClass();
        RecognizerModel model = (RecognizerModel) factory.models.get(options);
        Executor executor = options.executor;
        ExecutorHolder executorHolder = factory.executorHolder;
        // Without an executor in the options the shared one is used
        if (executor != null) {
            executorHolder.getClass();
        } else {
            executor = (Executor) executorHolder.provider.get();
        }
        zzrd loggingOptions = zzro.zzb(options.identifier());
        Task task = new TextRecognizerClient(model, executor, loggingOptions, options).process(inputImage);
        BackgroundTask backgroundTask = new BackgroundTask(12, this, image);
        // Both listeners receive the frame proxy. On success, SuccessCallback hands the recognized
        // Text to backgroundTask; on failure, CloseOnFailure gets the frame instead.
        task.addOnSuccessListener(new SuccessCallback(0, backgroundTask)).addOnFailureListener(new CloseOnFailure(image, 2));
    }

    /**
     * Parses the recognized text on the calling thread; NutrientParser hands the nutrient map to
     * onResult on the main dispatcher.
     */
    public final void process(Text result) {
        // Each call creates a new scope backed by Dispatchers.Default, which only serves as the
        // parent of the main-thread launch.
        new NutrientParser(result, this, null).invoke(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), null);
    }

    public final void scanBarcode(ImageProxy image) {
        Image mediaImage = image.getImage();
        if (mediaImage != null) {
            // Barcode frames use the rotation the camera reports; for example, a frame reported at
            // 270 degrees is passed on as 270.
            int rotationDegrees = image.getImageInfo().getRotationDegrees();
            FrameImage inputImage = FrameImage.fromMediaImage(mediaImage, rotationDegrees);
            ScannerFactory factory = (ScannerFactory) ComponentRegistry.getInstance().get(ScannerFactory.class);
            factory.getClass();
            ScannerOptions options = BarcodeScannerClient.DEFAULT_OPTIONS;
            BarcodeModel model = (BarcodeModel) factory.models.get(options);
            Executor executor = (Executor) factory.executorHolder.provider.get();
            boolean bundled = ModuleAvailability.isBundled();
            // true != bundled is simply !bundled: a bundled module yields "barcode-scanning",
            // otherwise "play-services-mlkit-barcode-scanning".
            zzui moduleVersion = zzui.zzb(true != bundled ? "play-services-mlkit-barcode-scanning" : "barcode-scanning");

            BarcodeScannerClient scanner = new BarcodeScannerClient(model, executor, moduleVersion);
            Task processTask = scanner.process(inputImage);
            // ScanContinuation runs only after the scan succeeds and gets the scanner plus the
            // frame's width and height; a failed scan skips it and fails this task directly.
            Task task = processTask.onSuccessTask(new ScanContinuation(scanner, inputImage.width, inputImage.height));
            // The complete listener fires on success and on failure alike, so
            // FrameCompleteListener sees every barcode frame that reached this point.
            task.addOnCompleteListener(new FrameCompleteListener(1, image, this));
        }
    }
}
