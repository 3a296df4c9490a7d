package creationextras

import androidx.lifecycle.viewmodel.CreationExtras

/** Lifecycle's empty CreationExtras, under the name and INSTANCE field that compiled callers read. */
object EmptyCreationExtras {
    @JvmField
    val INSTANCE: CreationExtras = CreationExtras.Empty

    @JvmField
    val instance: CreationExtras = INSTANCE
}
