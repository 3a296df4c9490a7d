// Stand-in for ML Kit's shared executor (ML Kit is not served): one background thread that runs
// the recognition and scanning work when the options name no executor.
package registry;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

public final class ExecutorHolder {
    private Executor executor;

    public final Supplier<Executor> provider = () -> {
        synchronized (this) {
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor();
            }
            return executor;
        }
    };
}
