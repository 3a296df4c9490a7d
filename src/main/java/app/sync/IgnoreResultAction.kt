package app.sync

import zf.Note

/**
 * Shared stateless callback that accepts a Note and drops it.
 */
internal object IgnoreResultAction : (Note) -> Unit {
    override fun invoke(note: Note) = Unit
}
