// Stand-in for ML Kit's text recognizer factory (ML Kit is not served): one model for each set of
// options, and the shared executor.
package textrecognition;

import java.util.HashMap;
import java.util.Map;

import registry.ExecutorHolder;

public final class RecognizerFactory {
    public final Models models = new Models();
    public final ExecutorHolder executorHolder;

    public RecognizerFactory(ExecutorHolder executorHolder) {
        this.executorHolder = executorHolder;
    }

    public static final class Models {
        private final Map<Object, RecognizerModel> byOptions = new HashMap<>();

        public synchronized RecognizerModel get(Object options) {
            return byOptions.computeIfAbsent(options, key -> new RecognizerModel());
        }
    }
}
