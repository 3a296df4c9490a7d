package app.error

import org.jetbrains.anko.AnkoAsyncContext

/** The context that a background task started with doAsync receives (Anko's AnkoAsyncContext). */
typealias AsyncScope = AnkoAsyncContext<Any?>
