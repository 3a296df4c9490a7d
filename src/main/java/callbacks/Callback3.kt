package callbacks

/** A composable body as compiled code hands it on: (scope, composer, changed flags). */
typealias Callback3 = Function3<Any?, Any?, Any?, Any>
