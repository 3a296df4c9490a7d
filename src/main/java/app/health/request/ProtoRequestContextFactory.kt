/*
 * Acts as a no-argument function that turns a Health Connect RequestContext into its protobuf
 * message, copying the calling package, SDK version, foreground flag and, when present, the
 * permission token.
 */
package app.health.request

import androidx.health.platform.client.proto.RequestProto
import androidx.health.platform.client.request.RequestContext

// Builds the proto form of the given request context.
class ProtoRequestContextFactory(val requestContext: RequestContext) :
    () -> RequestProto.RequestContext {
    override fun invoke(): RequestProto.RequestContext {
        val requestContext = this.requestContext
        val builder = RequestProto.RequestContext.newBuilder()
            .setCallingPackage(requestContext.callingPackage)
            .setSdkVersion(requestContext.sdkVersion)
        val permissionToken = requestContext.permissionToken
        // Skipped when null, because protobuf builder setters reject null values.
        if (permissionToken != null) {
            builder.setPermissionToken(permissionToken)
        }
        return builder.setIsInForeground(requestContext.isInForeground).build()
    }
}
