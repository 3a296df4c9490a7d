package l8

import android.graphics.Bitmap
import android.util.LruCache
import java.lang.ref.WeakReference

/** A bitmap kept in the memory cache. */
class CachedImage(@JvmField val bitmap: Bitmap)

/** Bitmaps held strongly, the least recently used dropped once their bytes pass [maxSize]. */
class StrongMemoryCache(maxSize: Int) {
    private val cache = object : LruCache<String, CachedImage>(maxSize) {
        override fun sizeOf(key: String, value: CachedImage): Int = value.bitmap.allocationByteCount
    }

    fun get(key: String): CachedImage? = cache.get(key)

    fun set(key: String, image: CachedImage) {
        cache.put(key, image)
    }
}

/** Bitmaps held weakly: still found while something else draws them. */
class WeakMemoryCache {
    private val cache = HashMap<String, WeakReference<CachedImage>>()

    @Synchronized
    fun get(key: String): CachedImage? {
        val image = cache[key]?.get()
        if (image == null) cache.remove(key)
        return image
    }

    @Synchronized
    fun set(key: String, image: CachedImage) {
        cache[key] = WeakReference(image)
    }
}

/** The image loader's memory cache: the strong cache first, the weak one behind it. */
class RealMemoryCache(
    @JvmField val strongMemoryCache: StrongMemoryCache,
    @JvmField val weakMemoryCache: WeakMemoryCache,
) {
    fun set(key: String, bitmap: Bitmap) {
        val image = CachedImage(bitmap)
        strongMemoryCache.set(key, image)
        weakMemoryCache.set(key, image)
    }
}
