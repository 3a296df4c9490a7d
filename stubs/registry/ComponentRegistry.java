// Stand-in for ML Kit's component registry (ML Kit is not served): hands out the text recognizer
// and barcode scanner factories, one of each.
package registry;

import barcode.ScannerFactory;
import textrecognition.RecognizerFactory;

public final class ComponentRegistry {
    private static final ComponentRegistry INSTANCE = new ComponentRegistry();
    private final ExecutorHolder executorHolder = new ExecutorHolder();
    private final RecognizerFactory recognizerFactory = new RecognizerFactory(executorHolder);
    private final ScannerFactory scannerFactory = new ScannerFactory(executorHolder);

    private ComponentRegistry() {
    }

    public static ComponentRegistry getInstance() {
        return INSTANCE;
    }

    public Object get(Class<?> type) {
        if (type == RecognizerFactory.class) {
            return recognizerFactory;
        }
        if (type == ScannerFactory.class) {
            return scannerFactory;
        }
        throw new IllegalArgumentException("No ML Kit component " + type.getName());
    }
}
