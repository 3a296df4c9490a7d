// Stand-in for CameraX's ProcessCameraProvider (camera-lifecycle is not served): there is no camera
// device here, so getInstance hands back a provider that is ready at once.
package androidx.camera.lifecycle;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private ProcessCameraProvider() {
    }

    private final java.util.List<Object> boundUseCases = new java.util.ArrayList<>();

    /** Binds the use cases to the owner's lifecycle; a run hands the camera's frames to the bound ones. */
    public synchronized void bindToLifecycle(androidx.lifecycle.LifecycleOwner owner, Object cameraSelector, Object... useCases) {
        java.util.Collections.addAll(boundUseCases, useCases);
    }

    public synchronized void unbindAll() {
        boundUseCases.clear();
    }

    /** The use cases bound now. */
    public synchronized java.util.List<Object> getBoundUseCases() {
        return new java.util.ArrayList<>(boundUseCases);
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return new Ready<>(INSTANCE);
    }

    /** A future that already holds its value: listeners run on their executor straight away. */
    private static final class Ready<T> implements ListenableFuture<T> {
        private final T value;

        Ready(T value) {
            this.value = value;
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            executor.execute(listener);
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return true;
        }

        @Override
        public T get() {
            return value;
        }

        @Override
        public T get(long timeout, TimeUnit unit) {
            return value;
        }
    }
}
