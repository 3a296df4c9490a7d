package app.fasting

/** A one-argument selector over list items (a key or content-type lambda), as the plan list hands it on. */
typealias IndexedFunction = Function1<Any?, Any?>
