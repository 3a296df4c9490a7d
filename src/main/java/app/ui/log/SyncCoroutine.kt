package app.ui.log

/** Suspends until [node]'s u0 has taken [interaction]. */
suspend fun syncCoroutine(node: d1.d_2, interaction: g1.o_2) {
    // This runs on the caller's coroutine with no dispatcher switch.
    node.u0.a(interaction)
}
