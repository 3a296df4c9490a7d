package app.tasks

/** The argument that a no-argument step hands to the one-argument body it stands for. */
object LambdaInstances {
    @JvmField
    val defaultArgument: Any = Unit
}
