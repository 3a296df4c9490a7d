package com.ralvotia.calory.model.healthConnect

// Completion step after a weight record update; it has no work to do.
suspend fun weightRecordDone() {
}
