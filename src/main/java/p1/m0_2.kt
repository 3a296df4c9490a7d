package p1

/**
 * A value that ScreenContentLambda kind 5 reads, of another version of the app or its libraries: this
 * tree holds no such value and nothing creates that kind, so reading it fails.
 */
object m0_2 {
    val a: Nothing
        get() = throw IllegalStateException("ScreenContentLambda kind 5 is not part of this version of the app")
}
