/*
 * Wraps a permission name string in a Health Connect client Permission by building its protobuf
 * message; PermissionName reverses it.
 */
package app.health.permissions

import androidx.health.platform.client.permission.Permission
import androidx.health.platform.client.proto.PermissionProto

class PermissionFactory : (String) -> Permission {
    override fun invoke(permission: String): Permission {
        return Permission(
                PermissionProto.Permission.newBuilder().setPermission(permission).build())
    }
}
