package n1

/**
 * The drag target that ScreenContentLambda kind 6 hands each drag's offset to ([g], the offset packed), of
 * another version of the app: nothing in this tree implements it and nothing creates that kind.
 */
interface l1_2 {
    fun g(offset: Long)
}
