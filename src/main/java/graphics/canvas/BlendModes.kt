package graphics.canvas

/** Blend modes by their value: the default tint blend is SrcIn (5). */
object BlendModes {
    @JvmField
    val defaultMode: Int = 5
}
