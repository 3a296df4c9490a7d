package a1

/** The collection library's binary search (ContainerHelpers) under the name compiled code calls. */
object a_2 {
    /** Where [value] stands in the first [size] sorted keys, or the inverse of where it would go. */
    @JvmStatic
    fun b(array: LongArray, size: Int, value: Long): Int = java.util.Arrays.binarySearch(array, 0, size, value)
}
