// Stand-in for ML Kit's TextRecognizer (ML Kit is not served): runs its model over a frame on the
// executor and hands the recognized Text back through a Task.
package textrecognition;

import com.google.android.gms.internal.mlkit_vision_text_common.zzrd;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.text.Text;

import java.util.concurrent.Executor;

import imageinput.FrameImage;
import textoptions.RecognizerOptions;

public final class TextRecognizerClient {
    private final RecognizerModel model;
    private final Executor executor;

    public TextRecognizerClient(RecognizerModel model, Executor executor, zzrd loggingOptions, RecognizerOptions options) {
        this.model = model;
        this.executor = executor;
    }

    public Task<Text> process(FrameImage image) {
        return Tasks.call(executor, () -> model.recognize(image));
    }
}
