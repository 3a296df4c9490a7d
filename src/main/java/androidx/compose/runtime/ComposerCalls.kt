package androidx.compose.runtime

import app.flow.ComposeCalls

/** The runtime's published check of compiled layouts, for code that passes the composer itself. */
fun invalidApplier() = ComposeCalls.invalidApplier()
