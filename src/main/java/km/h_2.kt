package km

/** The base of hand-written suspend lambdas, under the name that compiled code extends. */
typealias h_2 = app.coroutines.SuspendLambda2
