/*
 * Hands the listener an empty page with a blank next-page token for the given record type, without
 * reading anything.
 */
package com.ralvotia.calory.model.healthConnect

import app.healthconnect.HealthConnectSyncManager
import app.healthconnect.RecordType
import app.healthconnect.SyncCallback

/**
 * The listener must be a HealthConnectSyncManager, or the cast throws.
 */
suspend fun HealthConnectModel.fetchDataEmptyCallback(listner: SyncCallback, processType: RecordType) {
    (listner as HealthConnectSyncManager).processServerPage(ArrayList<Any>(), ArrayList<Any>(), ArrayList<Any>(), "", processType)
}
