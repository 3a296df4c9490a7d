package c0

import android.hardware.camera2.params.DynamicRangeProfiles
import app.compat.CompatHolder

// The dynamic ranges a camera supports (CameraX's DynamicRangesCompat implementations), held by
// CompatHolder kind 5.

/** The ranges the camera reports (API 33 and up): its dynamic range profiles [a]. */
class c_2(@JvmField val a: DynamicRangeProfiles)

/** No profiles reported: standard dynamic range alone; [a] is the shared holder of it. */
class d_2 private constructor() {
    companion object {
        @JvmField
        val a = CompatHolder(d_2(), 5)
    }
}
