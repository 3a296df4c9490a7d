package app.imageloader

import app.storage.BitmapFactoryDecoderFactory
import app.storage.SuspendRunner
import cache.AppDatabase
import decoding.DecodeOptions
import decoding.ImageSource
import h8.Fetcher
import h8.FetcherCreator
import i8.Interceptor
import k8.DataMapper
import request.SyncRunnable

/**
 * What an image loader runs a request through, each in registration order: its interceptors, the mappers and
 * keyers of its data (each with the data type it takes), the fetcher factories (likewise) and the decoder factories.
 */
class ComponentRegistry(
    @JvmField val interceptors: List<*>,
    @JvmField val mappers: List<*>,
    @JvmField val keyers: List<*>,
    @JvmField val fetcherFactories: List<*>,
    @JvmField val decoderFactories: List<*>,
) {
    /** The data as every mapper of its type in turn turns it. */
    fun map(data: Any, options: SyncRunnable): Any {
        var mapped = data
        for (entry in mappers) {
            val (mapper, type) = entry as Pair<*, *>
            if ((type as Class<*>).isInstance(mapped)) {
                mapped = (mapper as DataMapper).map(mapped, options) ?: mapped
            }
        }
        return mapped
    }

    /** The memory-cache key of the first keyer of the data's type that makes one. */
    fun key(data: Any, options: SyncRunnable): String? {
        for (entry in keyers) {
            val (keyer, type) = entry as Pair<*, *>
            if ((type as Class<*>).isInstance(data)) {
                (keyer as AppDatabase).toKey(data, options)?.let { return it }
            }
        }
        return null
    }

    /** The fetcher of the first factory of the data's type that takes it. */
    fun newFetcher(data: Any, options: SyncRunnable): Fetcher? {
        for (entry in fetcherFactories) {
            val (factory, type) = entry as Pair<*, *>
            if ((type as Class<*>).isInstance(data)) {
                (factory as FetcherCreator).create(data, options)?.let { return it }
            }
        }
        return null
    }

    /** The decoder of the first decoder factory. */
    fun newDecoder(source: ImageSource, options: DecodeOptions): SuspendRunner? =
        (decoderFactories.firstOrNull() as BitmapFactoryDecoderFactory?)?.create(source, options)
}

/** Collects an image loader's components, starting from those the given registry holds. */
class ComponentRegistryBuilder(registry: ComponentRegistry) {
    @JvmField val interceptors = ArrayList<Interceptor>(registry.interceptors.map { it as Interceptor })
    @JvmField val mappers = ArrayList<Any?>(registry.mappers)
    @JvmField val keyers = ArrayList<Any?>(registry.keyers)
    @JvmField val fetcherFactories = ArrayList<Any?>(registry.fetcherFactories)
    @JvmField val decoderFactories = ArrayList<Any?>(registry.decoderFactories)

    fun addMapper(mapper: DataMapper, type: Class<*>) {
        mappers.add(Pair(mapper, type))
    }

    fun addFetcher(factory: FetcherCreator, type: Class<*>) {
        fetcherFactories.add(Pair(factory, type))
    }
}
