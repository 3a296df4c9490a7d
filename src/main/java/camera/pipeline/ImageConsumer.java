/*
 * Consumes values delivered by a pipeline edge and acts on the shared owner state on the main
 * thread, with behaviour chosen by mode. CaptureNode uses mode 0 for callback-reader input, mode 1
 * for reader-handle input and mode 2 for postview input.
 */
package camera.pipeline;

import androidx.appcompat.widget.j3_2;

import consumer.ValueConsumer;

import androidx.camera.core.ImageProxy;

import androidx.core.util.Preconditions;

import support.ThreadChecks;

public final class ImageConsumer implements ValueConsumer {

    public final int mode;

    public final j3_2 owner;

    public ImageConsumer(j3_2 ownerObj, int modeValue) {
        this.mode = modeValue;
        this.owner = ownerObj;
    }

    @Override
    public final void accept(Object obj) {
        switch (mode) {
            case 0:
                com.google.android.gms.internal.ads.a_2.n(obj);
                j3_2 pairable = this.owner;
                ThreadChecks.checkMainThread();
                // Fails with IllegalStateException unless the owner's j() is positive.
                Preconditions.checkState(pairable.j() > 0, "Too many acquire images. Close image to be able to process next.");
                com.google.android.gms.internal.ads.a_2.n(pairable.b);
                pairable.b = null;
                throw null;
            case 1:
                com.google.android.gms.internal.ads.a_2.n(obj);
                j3_2 pairable2 = this.owner;
                ThreadChecks.checkMainThread();
                Preconditions.checkState(pairable2.j() > 0, "Too many acquire images. Close image to be able to process next.");
                com.google.android.gms.internal.ads.a_2.n(pairable2.b);
                pairable2.b = null;
                throw null;
            default:
                // Every mode other than 0 and 1 treats the value as an ImageProxy, so a value of
                // any other type fails here with ClassCastException.
                ImageProxy image = (ImageProxy) obj;
                j3_2 pairable3 = this.owner;
                ThreadChecks.checkMainThread();
                com.google.android.gms.internal.ads.a_2.n(pairable3.b);
                return;
        }
    }
}
