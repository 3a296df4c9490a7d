// Stand-in for ML Kit's usage-log event factory (ML Kit is not served).
package com.google.android.gms.internal.mlkit_vision_text_common;

public final class zzrg {
    private zzrg() {
    }

    public static zzqs zzf(zzmx event) {
        return new zzqs(event);
    }
}
