// Stand-in for ML Kit's barcode usage-log options (ML Kit is not served): the module name that
// would be logged; nothing is logged here.
package com.google.android.gms.internal.mlkit_vision_barcode;

public final class zzui {
    public final String name;

    private zzui(String name) {
        this.name = name;
    }

    public static zzui zzb(String name) {
        return new zzui(name);
    }
}
