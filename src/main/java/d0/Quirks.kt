package d0

import i0.g1_2
import quirk.AppFeatures

/** The quirks of this device by class (CameraX's DeviceQuirks): [a] is the list, [L] finds one ([AppFeatures], empty here). */
class k_2 private constructor() {
    fun L(type: Class<*>): Any? = AppFeatures.instance.findFeature(type)

    companion object {
        @JvmField
        val a = k_2()
    }
}

/** A camera quirk marker (CameraX); no device rule is known here, so no list holds it. */
class o_2 private constructor() : g1_2

/** A camera quirk marker (CameraX); no device rule is known here, so no list holds it. */
class m_2 private constructor() : g1_2
