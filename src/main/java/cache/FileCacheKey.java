/*
 * Cache key builder for File values. The key is the path alone, or, when includeModified is set,
 * the path plus ':' plus the last-modified time, so a rewritten file gets a new key.
 */
package cache;

import java.io.File;

import request.SyncRunnable;

public final class FileCacheKey implements AppDatabase {
    public final boolean includeModified;

    public FileCacheKey(boolean includeModified) {
        this.includeModified = includeModified;
    }

    @Override // cache.AppDatabase
    public final String toKey(Object obj, SyncRunnable syncRunnable) {
        // Anything other than a File makes this cast throw ClassCastException.
        File file = (File) obj;
        if (!this.includeModified) {
            return file.getPath();
        }
        StringBuilder sb = new StringBuilder();
        sb.append(file.getPath());
        sb.append(':');
        // Example: a file at /data/a.png modified at 1700000000000 gives
        // /data/a.png:1700000000000. File.lastModified returns 0 for a missing file, which gives
        // the path followed by :0.
        sb.append(file.lastModified());
        return sb.toString();
    }
}
