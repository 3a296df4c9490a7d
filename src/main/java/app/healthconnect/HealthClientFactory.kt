/*
 * Supplies a Health Connect client built from the repository's context whenever it is invoked.
 */
package app.healthconnect

import androidx.health.connect.client.HealthConnectClient

class HealthClientFactory(private val manager: HealthConnectRepository) :
    () -> HealthConnectClient {
    override fun invoke(): HealthConnectClient {
        return HealthConnectClient.getOrCreate(manager.context)
    }
}
