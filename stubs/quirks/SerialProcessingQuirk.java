// Stand-in for one of CameraX's device quirks (camera-core; CameraX is not served): a device that must
// process captured images one at a time. No device rule is known here, so no quirk list holds it.
package quirks;

public final class SerialProcessingQuirk {
    private SerialProcessingQuirk() {
    }
}
