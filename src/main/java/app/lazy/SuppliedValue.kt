package app.lazy

/** A value that is made on demand: [compute] makes it (a lazy thunk of kind 0 calls it each time). */
fun interface SuppliedValue {
    fun compute(): Any?
}
