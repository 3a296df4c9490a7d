package com.ralvotia.calory.model.healthConnect

import app.healthconnect.RecordType
import app.healthconnect.SyncCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class FetchDataLaunchBlock(
    val scope: CoroutineScope,
    val listner: SyncCallback,
    val processType: RecordType
) {

    // ① Launching coroutine with Main dispatcher
    fun execute() {
        // Runs on Main, so processHealthData starts on the main thread and is cancelled along with
        // scope.
        scope.launch(Dispatchers.Main) {
            processHealthData(listner,processType)
        }
    }
}
