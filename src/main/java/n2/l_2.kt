package n2

/** Compose helper: the number of BlendMode.SrcIn (a tint's blend mode), read by compiled code as [d]. */
object l_2 {
    @JvmField
    val d: Int = 5
}
