package app.sync

import com.google.android.gms.wearable.DataItem

/**
 * Shared stateless callback that accepts a stored data item and drops it.
 */
internal object IgnoreResultAction : (DataItem) -> Unit {
    override fun invoke(note: DataItem) = Unit
}
