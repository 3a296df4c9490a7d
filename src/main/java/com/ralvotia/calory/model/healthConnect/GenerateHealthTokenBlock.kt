/*
 * Asks the model's Health Connect manager to save fresh change tokens for one record type. Any
 * exception is caught, and execute simply returns.
 */
package com.ralvotia.calory.model.healthConnect

import app.healthconnect.RecordType
import com.ralvotia.calory.utils.CaloryApplication

internal class GenerateHealthTokenBlock(
    private val model: HealthConnectModel,
    private val appData: CaloryApplication,
    private val syncProcessType: RecordType
) {

    suspend fun execute() {
        try {
            model.healthConnectManager.saveChangesTokens(appData,syncProcessType)
        } catch (e: Exception) {
        }
    }
}
