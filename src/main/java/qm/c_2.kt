package qm

/** The standard library's Function3 and Function4 under the names that compiled content lambdas spell out. */
typealias c_2<P1, P2, P3, R> = Function3<P1, P2, P3, R>

typealias d_2<P1, P2, P3, P4, R> = Function4<P1, P2, P3, P4, R>
