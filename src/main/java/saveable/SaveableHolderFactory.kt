package saveable

/** Makes the first, empty [SaveableStateHolderImpl] that rememberSaveable keeps. */
object SaveableHolderFactory : () -> Any {
    val INSTANCE: SaveableHolderFactory get() = this

    override fun invoke(): Any = SaveableStateHolderImpl()
}
