package com.ralvotia.calory.model.healthConnect

/**
 * This marks the end of the insert sequence, and execute has no effect.
 */
internal class InsertCaloryDataDoneBlock {

    fun execute() {
        // Final completion block
    }
}
