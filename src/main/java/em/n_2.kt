package em

/** Kotlin's Unit under the short name that compiled code reads ([a] is the one instance). */
object n_2 {
    @JvmField
    val a: Unit = Unit
}
