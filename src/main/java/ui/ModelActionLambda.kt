package ui

import com.ralvotia.calory.model.healthConnect.HealthConnectModel

/** A Health Connect card's button on its model: kind 19 (Disconnect) revokes the app's Health Connect permissions. */
class ModelActionLambda(private val model: HealthConnectModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        model.revokePermission()
    }
}
