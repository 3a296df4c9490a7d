/*
 * The body is empty, so calling this has no effect.
 */
package com.ralvotia.calory.model.healthConnect

suspend fun HealthConnectModel.deleteWeightLogSecond() {
}
