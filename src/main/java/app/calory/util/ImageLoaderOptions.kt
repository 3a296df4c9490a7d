package app.calory.util

/**
 * Settings of the image loader. bitmapFactoryExifOrientationPolicy tells the bitmap decoder how to
 * apply EXIF orientation: 0 ignores it, 1 applies it where that is cheap (JPEG, WebP, HEIF), 2
 * always applies it.
 */
class ImageLoaderOptions(
    @JvmField val addLastModifiedToFileCacheKey: Boolean = true,
    @JvmField val networkObserverEnabled: Boolean = true,
    @JvmField val respectCacheHeaders: Boolean = true,
    @JvmField val bitmapFactoryMaxParallelism: Int = 4,
    @JvmField val bitmapFactoryExifOrientationPolicy: Int = 1,
)
