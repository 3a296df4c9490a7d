package bo

/** Anko's AnkoAsyncContext (the stand-in in stubs/) under the name that compiled code spells out. */
typealias a_2 = org.jetbrains.anko.AnkoAsyncContext<*>
