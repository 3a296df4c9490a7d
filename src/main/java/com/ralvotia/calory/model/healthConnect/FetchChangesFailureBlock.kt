/*
 * Reports a failed change fetch for one record type by calling onChangesFetched with no response,
 * no further fetching, and a false final flag.
 */
package com.ralvotia.calory.model.healthConnect

import app.healthconnect.HealthConnectSyncManager
import app.healthconnect.RecordType
import app.healthconnect.SyncCallback

internal class FetchChangesFailureBlock(
    private val listner: SyncCallback,
    private val syncProcessType: RecordType
) {

    fun execute() {
        (listner as HealthConnectSyncManager).onChangesFetched(null, false, syncProcessType, false)
    }
}
