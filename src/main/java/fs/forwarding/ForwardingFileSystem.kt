/*
 * Wraps an okio FileSystem and forwards every operation to the delegate, changing three. list
 * returns its entries sorted. metadataOrNull rebuilds metadata that has a symlink target. sink
 * creates any missing parent directories before opening the file.
 */
package fs.forwarding

import okio.FileHandle
import okio.FileMetadata
import okio.FileSystem
import okio.Path
import okio.Sink
import okio.Source

class ForwardingFileSystem(val delegate: FileSystem) : FileSystem() {
    override fun canonicalize(path: Path): Path {
        return delegate.canonicalize(path)
    }

    override fun appendingSink(file: Path, mustExist: Boolean): Sink {
        return delegate.appendingSink(file, mustExist)
    }

    override fun atomicMove(source: Path, target: Path) {
        delegate.atomicMove(source, target)
    }

    override fun createDirectory(dir: Path, mustCreate: Boolean) {
        delegate.createDirectory(dir, mustCreate)
    }

    override fun createSymlink(source: Path, target: Path) {
        delegate.createSymlink(source, target)
    }

    override fun delete(path: Path, mustExist: Boolean) {
        delegate.delete(path, mustExist)
    }

    /**
     * Copies the delegate's entries and sorts them by Path's natural order, e.g. [b, a] becomes
     * [a, b]; lists of zero or one entry are returned as a copy unsorted.
     */
    override fun list(dir: Path): List<Path> {
        val listSequence = delegate.list(dir).asSequence()
        val destination = ArrayList<Path>()
        for (item in listSequence) {
            destination.add(item)
        }
        return if (destination.size <= 1) {
            ArrayList<Path>(destination)
        } else {
            val sortedCopy = ArrayList<Path>(destination)
            if (sortedCopy.size > 1) java.util.Collections.sort(sortedCopy)
            ArrayList<Path>(sortedCopy)
        }
    }

    /**
     * Unlike list, entries here come back in the delegate's order, unsorted.
     */
    override fun listOrNull(dir: Path): List<Path>? {
        return delegate.listOrNull(dir)
    }

    /**
     * Returns null when the delegate has no metadata; metadata without a symlink target is
     * returned as is, otherwise a new FileMetadata with the same field values.
     */
    override fun metadataOrNull(path: Path): FileMetadata? {
        val metadata = delegate.metadataOrNull(path)
        return if (metadata == null) {
            null
        } else {
            val symlinkTarget = metadata.symlinkTarget
            if (symlinkTarget == null) {
                metadata
            } else {
                FileMetadata(metadata.isRegularFile, metadata.isDirectory, symlinkTarget, metadata.size, metadata.createdAtMillis, metadata.lastModifiedAtMillis, metadata.lastAccessedAtMillis, metadata.extras)
            }
        }
    }

    override fun openReadOnly(file: Path): FileHandle {
        return delegate.openReadOnly(file)
    }

    override fun openReadWrite(file: Path, mustCreate: Boolean, mustExist: Boolean): FileHandle {
        return delegate.openReadWrite(file, mustCreate, mustExist)
    }

    override fun source(file: Path): Source {
        return delegate.source(file)
    }

    override fun sink(file: Path, mustCreate: Boolean): Sink {
        // Creates the missing parent directories, outermost first, before opening the sink.
        var parent: Path? = file.parent
        if (parent != null) {
            val deque = ArrayDeque<Path>()
            // Stops at the first existing ancestor, e.g. writing a/b/c/f.txt with only a present
            // gives a/b then a/b/c in the deque, created in that order.
            while (parent != null && !exists(parent)) {
                deque.addFirst(parent)
                parent = parent.parent
            }
            for (p in deque) {
                // Goes straight to the delegate, not through this wrapper's createDirectory.
                delegate.createDirectory(p)
            }
        }
        return delegate.sink(file, mustCreate)
    }

    override fun toString(): String {
        return describe()
    }

    /**
     * Produces "ForwardingFileSystem(" followed by the delegate's toString and ")".
     */
    fun describe(): String {
        return "" + ForwardingFileSystem::class.simpleName + '(' + delegate + ')'
    }
}
