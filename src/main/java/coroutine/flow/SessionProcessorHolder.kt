package coroutine.flow

import request.RequestData

/** Holds the processor that runs a session's requests. */
class SessionProcessorHolder(val utils: RequestProcessor)

/** Runs one request ([B]), suspending until its result is there. */
interface RequestProcessor {
    suspend fun B(request: RequestData): Any?
}
