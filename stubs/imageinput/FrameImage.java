// Stand-in for ML Kit's InputImage (ML Kit is not served): a camera frame's media image with its
// size and the rotation that stands it upright.
package imageinput;

import android.media.Image;

public final class FrameImage {
    public final Image image;
    public final int width;
    public final int height;
    public final int rotationDegrees;

    private FrameImage(Image image, int rotationDegrees) {
        this.image = image;
        this.width = image.getWidth();
        this.height = image.getHeight();
        this.rotationDegrees = rotationDegrees;
    }

    public static FrameImage fromMediaImage(Image image, int rotationDegrees) {
        return new FrameImage(image, rotationDegrees);
    }
}
