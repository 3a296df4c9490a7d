package results

/** A failed result's exception (the standard library's Result.Failure, which is internal). */
class Failure(@JvmField val exception: Throwable) : java.io.Serializable
