package saveable

/** Makes the first, empty [SaveableStateHolderImpl] that rememberSaveable keeps. */
object SaveableHolderFactory : () -> Any {
    @JvmField
    val INSTANCE = this

    override fun invoke(): Any = SaveableStateHolderImpl()
}
