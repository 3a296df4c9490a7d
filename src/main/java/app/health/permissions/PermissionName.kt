/*
 * Reads the permission name string back out of a Permission's proto.
 */
package app.health.permissions

import androidx.health.platform.client.permission.Permission

class PermissionName : (Permission) -> String {
    override fun invoke(perm: Permission): String {
        return perm.proto.permission
    }
}
