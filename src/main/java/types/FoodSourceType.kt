package types

/** Which food detail layout a food's source type shows: the stored source code is the layout's code. */
object FoodSourceType {
    @JvmStatic
    fun detailLayoutType(sourceType: Int): Int = sourceType
}
