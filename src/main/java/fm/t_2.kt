package fm

/** The standard library's empty list under the name that compiled code reads ([a_3] is the one instance). */
object t_2 {
    @JvmField
    val a_3: List<Any?> = emptyList()
}
