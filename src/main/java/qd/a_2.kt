package qd

/** The event transport's clock under the name compiled code casts to. */
typealias a_2 = com.google.android.datatransport.runtime.time.Clock
