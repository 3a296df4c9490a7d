// Stand-in for CameraX's target config option (camera-core; CameraX is not served): the id of a use case's
// name.
package options;

public final class TargetOptions {
    public static final String TARGET_NAME = "camerax.core.target.name";

    private TargetOptions() {
    }
}
