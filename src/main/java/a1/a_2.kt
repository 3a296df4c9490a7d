package a1

/** The collection library's binary search (ContainerHelpers) under the name compiled code calls. */
object a_2 {
    /** Where [value] stands in the first [size] sorted keys, or the inverse of where it would go. */
    @JvmStatic
    fun b(array: LongArray, size: Int, value: Long): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            val mid = (lo + hi) ushr 1
            val midVal = array[mid]
            when {
                midVal < value -> lo = mid + 1
                midVal > value -> hi = mid - 1
                else -> return mid
            }
        }
        return lo.inv()
    }
}
