package cache

/** The image loader's keyers under the names it registers them by. */
typealias FileKeyer = FileCacheKey
typealias UriKeyer = UriCacheKey
