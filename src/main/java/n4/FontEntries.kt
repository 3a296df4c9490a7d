package n4

// A font family's resource entries (core's FontResourcesParserCompat entries) under the names that
// compiled code reads them by.

/** One font file of a family resource: its file name [a], resource id [f], weight and italic flag. */
class g_2(
    @JvmField val a: String,
    @JvmField val f: Int,
    @JvmField val weight: Int,
    @JvmField val italic: Boolean
)

/** A family resource made of font files [a]. */
class f_2(@JvmField val a: Array<g_2>)
