/*
 * Calling this object suspends while the stored request goes to processor.utils.B.
 */
package coroutine.flow

import request.RequestData

class SuspendRequestContinuation(
  val processor: SessionProcessorHolder,
  val request: RequestData,
) {
  suspend operator fun invoke() = processor.utils.B(request)
}
