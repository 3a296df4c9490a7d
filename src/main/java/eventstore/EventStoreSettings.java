package eventstore;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_StoreConfigFactory;

/**
 * The transport runtime's event store settings (its own EventStoreConfig type is package-private, so
 * the config is held here): the one instance, from the library's store module.
 */
public final class EventStoreSettings {
    public static final EventStoreSettings instance = new EventStoreSettings(EventStoreModule_StoreConfigFactory.storeConfig());

    /** The library's EventStoreConfig. */
    public final Object config;

    private EventStoreSettings(Object config) {
        this.config = config;
    }
}
