package x8

/** Value-class equality under the compiled name: whether two packed values (a TextOverflow's numbers) are the same. */
object k_2 {
    @JvmStatic
    fun N(first: Int, second: Int): Boolean = first == second
}
