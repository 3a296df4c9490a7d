package qm

/** A four-argument function's invoke, by the short name that compiled code calls. */
fun <P1, P2, P3, P4, R> Function4<P1, P2, P3, P4, R>.f(p1: P1, p2: P2, p3: P3, p4: P4): R = invoke(p1, p2, p3, p4)
