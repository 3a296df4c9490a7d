package coroutines

/** The base of the hand-written suspend lambdas, under the name that the fling lambda extends. */
typealias SuspendFunctionLambda = app.coroutines.SuspendLambda2
