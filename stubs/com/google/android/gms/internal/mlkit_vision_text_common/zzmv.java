// Stand-in for ML Kit's usage-log recognizer info (ML Kit is not served): what a recognizer tells the usage
// log about itself. Nothing is logged here, so none is made.
package com.google.android.gms.internal.mlkit_vision_text_common;

public final class zzmv {
    private zzmv() {
    }
}
