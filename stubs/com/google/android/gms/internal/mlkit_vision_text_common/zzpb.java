// Stand-in for ML Kit's usage-log recognizer entry builder (ML Kit is not served): the entry holds the
// recognizer's info.
package com.google.android.gms.internal.mlkit_vision_text_common;

public final class zzpb {
    private zzmv info;

    public zzpb zzb(zzmv info) {
        this.info = info;
        return this;
    }

    /** The built entry: the info it was given. */
    public zzmv zzc() {
        return info;
    }
}
