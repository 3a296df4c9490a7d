// Stand-in for ML Kit's on-device text recognition model (ML Kit is not served, and no model can
// read a frame here). The text "seen" in each frame is the run's input: the system property
// mlkit.text, lines parted by newlines. With no input a frame holds no text.
package textrecognition;

import com.google.mlkit.vision.text.Text;

import imageinput.FrameImage;

public final class RecognizerModel {
    public Text recognize(FrameImage image) {
        return new Text(System.getProperty("mlkit.text", ""));
    }
}
