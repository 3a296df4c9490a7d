// Stand-in for ML Kit's text-recognition usage-log options (ML Kit is not served): the name that
// would be logged; nothing is logged here.
package com.google.android.gms.internal.mlkit_vision_text_common;

public final class zzrd {
    public final String name;

    zzrd(String name) {
        this.name = name;
    }
}
