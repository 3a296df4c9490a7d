package app.functions

/** A lambda of four arguments as compiled code implements it (a lazy list's item body: scope, index, composer, flags). */
typealias Function4Alias = Function4<Any?, Any?, Any?, Any?, Any?>
