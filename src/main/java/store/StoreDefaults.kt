package store

import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_DbNameFactory
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_StoreConfigFactory
import javax.inject.Provider

/** The transport runtime's event store settings: its database name, schema version and store config. */
object StoreDefaults {
    @JvmField
    val first: Provider<*> = EventStoreModule_DbNameFactory.create()

    @JvmField
    val second: Provider<*> = EventStoreModule_SchemaVersionFactory.create()

    @JvmField
    val third: Provider<*> = EventStoreModule_StoreConfigFactory.create()
}
