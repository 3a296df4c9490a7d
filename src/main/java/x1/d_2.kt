package x1

/**
 * The identity array set of an older Compose runtime ([a] its size, [b] its slots), as ScreenContentLambda
 * kind 7 reads a changed set: the served runtime (1.7.5) no longer has it, so nothing is one.
 */
abstract class d_2<T> private constructor() : Set<T> {
    abstract val a: Int
    abstract val b: Array<Any?>
}
