package runtime

import javax.inject.Provider

/**
 * The transport runtime's component as the config handler wires it: the executor (base), the
 * application context, the backend registry (context), the schema manager (values), the event store
 * and the runtime itself (main), each a provider.
 */
class Components {
    lateinit var baseProvider: Provider<*>
    lateinit var contextHolder: Provider<*>
    lateinit var contextProvider: Provider<*>
    lateinit var valuesFactory: Provider<*>
    lateinit var storeProvider: Provider<*>
    lateinit var mainProvider: Provider<*>
}
