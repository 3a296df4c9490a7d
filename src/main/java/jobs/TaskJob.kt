package jobs

/** A coroutine's job (kotlinx.coroutines' Job), under the name that a disposed effect cancels. */
typealias TaskJob = kotlinx.coroutines.Job
