// Stand-in for ML Kit's barcode scanner factory (ML Kit is not served): one model for each set of
// options, and the shared executor.
package barcode;

import java.util.HashMap;
import java.util.Map;

import registry.ExecutorHolder;

public final class ScannerFactory {
    public final Models models = new Models();
    public final ExecutorHolder executorHolder;

    public ScannerFactory(ExecutorHolder executorHolder) {
        this.executorHolder = executorHolder;
    }

    public static final class Models {
        private final Map<Object, BarcodeModel> byOptions = new HashMap<>();

        public synchronized BarcodeModel get(Object options) {
            return byOptions.computeIfAbsent(options, key -> new BarcodeModel());
        }
    }
}
