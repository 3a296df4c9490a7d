// Stand-in for ML Kit's usage-log model type (ML Kit is not served): whether the text model is bundled
// (thick) or downloaded (thin).
package com.google.android.gms.internal.mlkit_vision_text_common;

public enum zzmu {
    TYPE_THICK,
    TYPE_THIN
}
