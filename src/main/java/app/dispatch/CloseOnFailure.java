package app.dispatch;

import android.util.Log;

import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * A frame's recognition failed (kind 2): the frame is closed so that the camera sends the next one.
 */
public final class CloseOnFailure implements OnFailureListener {
    public final ImageProxy image;
    public final int kind;

    public CloseOnFailure(ImageProxy image, int kind) {
        this.image = image;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        Log.d("Jordan", "Text recognition failed", e);
        image.close();
    }
}
