package app.functions

/** A lambda of three arguments as compiled code implements it (a composable item body: scope, composer, flags). */
typealias ThreeArgFunction = Function3<Any?, Any?, Any?, Any?>
