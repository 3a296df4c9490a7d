// Stand-in for ML Kit's barcode detection model (ML Kit is not served, and no model can read a
// frame here). The barcodes "seen" in each frame are the run's input: the system property
// mlkit.barcode, values parted by commas. With no input a frame holds no barcode.
package barcode;

import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.ArrayList;
import java.util.List;

import imageinput.FrameImage;

public final class BarcodeModel {
    public List<Barcode> detect(FrameImage image) {
        List<Barcode> barcodes = new ArrayList<>();
        for (String value : System.getProperty("mlkit.barcode", "").split(",")) {
            if (!value.trim().isEmpty()) {
                barcodes.add(new Barcode(value.trim()));
            }
        }
        return barcodes;
    }
}
