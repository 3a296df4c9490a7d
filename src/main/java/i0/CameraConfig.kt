package i0

// CameraX's camera configuration pieces (camera-core; CameraX is not served) under the names that
// compiled code names them by: options, bundles of option values and quirk markers.

/** A camera configuration (CameraX's Config). */
interface i0_2

/** What reads its options from a configuration (CameraX's ReadableConfig): [l] is that configuration. */
interface h1_2 {
    fun l(): i0_2
}

/** A camera quirk (CameraX's Quirk): a marker that the quirk lists are searched for by class. */
interface g1_2

/** A configuration option (CameraX's Config.Option): its value class [a], its token [b] (a capture-request key) and its id [c]. */
data class c_2(@JvmField val a: Class<*>, @JvmField val b: Any?, @JvmField val c: String)

/** Option values by option id (CameraX's OptionsBundle); [g] copies another bundle. */
open class c1_2(@JvmField val a: MutableMap<String, Pair<c_2, Any?>>) : i0_2 {
    companion object {
        @JvmStatic
        fun g(config: c1_2): c1_2 = c1_2(java.util.TreeMap(config.a))
    }
}

/** A bundle that options are put into (CameraX's MutableOptionsBundle); [j] makes an empty one. */
class a1_2 private constructor() : c1_2(java.util.TreeMap()) {
    /** Sets [option] to [value], replacing a value of the same id. */
    fun o(option: c_2, value: Any?) {
        a[option.c] = Pair(option, value)
    }

    companion object {
        @JvmStatic
        fun j(): a1_2 = a1_2()
    }
}
