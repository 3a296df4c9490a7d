/*
 * Builds a new protobuf ErrorStatus from an ErrorStatus on each call, copying the code, and a null
 * message leaves the proto's message unset.
 */
package app.health.error

import androidx.health.platform.client.error.ErrorStatus
import androidx.health.platform.client.proto.ErrorProto

internal class ErrorStatusProtoLambda(private val status: ErrorStatus) : () -> ErrorProto.ErrorStatus {

    override fun invoke(): ErrorProto.ErrorStatus {
        return ErrorProto.ErrorStatus.newBuilder()
            .apply {
                setCode(status.errorCode)
                status.errorMessage?.let { setMessage(it) }
            }
            .build()
    }
}
