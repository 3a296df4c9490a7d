package dm

/** A dependency provider (javax.inject's) under the name compiled code casts to. */
typealias a_2 = javax.inject.Provider<*>
