package graphics.canvas

/** A colour filter that a painter is drawn through, over the platform's. */
class TintFilter(@JvmField val colorFilter: android.graphics.ColorFilter?)
