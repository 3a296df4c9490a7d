// Stand-in for CameraX's IO config option (camera-core; CameraX is not served): the id of the executor
// that image files are written on.
package options;

public final class IoOptions {
    public static final String IO_EXECUTOR = "camerax.core.io.ioExecutor";

    private IoOptions() {
    }
}
