// Stand-in for CameraX's ImageInfo (camera-core is not served): what is known of a frame.
package androidx.camera.core;

public interface ImageInfo {
    /** How far the frame must be turned clockwise to stand upright: 0, 90, 180 or 270. */
    int getRotationDegrees();
}
