package request

/** The data of one request that a session's processor runs; what it holds is the processor's business. */
open class RequestData
