package cache

import request.SyncRunnable

/**
 * Makes the memory-cache key of an image request's data (a Uri, a File) under the request's
 * options; [FileCacheKey] and [UriCacheKey] are the two kinds. Null means the data is not cached.
 */
interface AppDatabase {
    fun toKey(obj: Any, syncRunnable: SyncRunnable): String?
}
