package j6

import androidx.lifecycle.viewmodel.CreationExtras

/** Lifecycle helper: the empty CreationExtras under the short name that compiled code reads. */
object a_2 {
    @JvmField
    val b: CreationExtras = CreationExtras.Empty
}
