// Stand-in for ML Kit's usage-log event builder (ML Kit is not served): the model type and the recognizer
// entry of one usage event.
package com.google.android.gms.internal.mlkit_vision_text_common;

public final class zzmx {
    public zzmu type;
    public zzmv recognizer;

    public zzmx zze(zzmu type) {
        this.type = type;
        return this;
    }

    public zzmx zzg(zzmv recognizer) {
        this.recognizer = recognizer;
        return this;
    }
}
