// Stand-in for ML Kit's usage-log event (ML Kit is not served): one event as it would be logged; nothing is
// sent here.
package com.google.android.gms.internal.mlkit_vision_text_common;

public final class zzqs {
    public final zzmx event;

    zzqs(zzmx event) {
        this.event = event;
    }
}
