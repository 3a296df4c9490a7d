// Stand-in for ML Kit's text recognizer options (ML Kit is not served): the Latin-script recognizer,
// run on the shared executor unless one is given.
package textoptions;

import java.util.concurrent.Executor;

public final class RecognizerOptions {
    public static final RecognizerOptions DEFAULT = new RecognizerOptions(null);

    public final Executor executor;

    public RecognizerOptions(Executor executor) {
        this.executor = executor;
    }

    /** The recognizer's name in ML Kit's usage logs. */
    public String identifier() {
        return "play-services-mlkit-text-recognition";
    }
}
