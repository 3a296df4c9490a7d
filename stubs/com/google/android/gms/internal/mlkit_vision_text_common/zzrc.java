// Stand-in for ML Kit's usage-log event supplier (ML Kit is not served): makes the event to log when asked.
package com.google.android.gms.internal.mlkit_vision_text_common;

public interface zzrc {
    zzqs zza();
}
