// Stand-in for CameraX's use-case config options (camera-core; CameraX is not served): the option id of
// the step that fills a capture request from a use case's config.
package impl;

public final class UseCaseOptions {
    public static final String CAPTURE_UNPACKER = "camerax.core.useCase.captureConfigUnpacker";

    private UseCaseOptions() {
    }
}
