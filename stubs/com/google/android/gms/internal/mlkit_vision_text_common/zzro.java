// Stand-in for ML Kit's text-recognition usage-log registry (ML Kit is not served).
package com.google.android.gms.internal.mlkit_vision_text_common;

public final class zzro {
    private zzro() {
    }

    public static zzrd zzb(String name) {
        return new zzrd(name);
    }
}
