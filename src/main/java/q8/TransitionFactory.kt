package q8

/** Makes the transition a target shows when a request ends. */
interface TransitionFactory

/** No transition: the result replaces the placeholder at once. */
object NoneTransitionFactory : TransitionFactory
