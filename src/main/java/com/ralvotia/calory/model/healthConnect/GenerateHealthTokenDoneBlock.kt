/*
 * Marks the end of token generation; execute does no work.
 */
package com.ralvotia.calory.model.healthConnect

internal class GenerateHealthTokenDoneBlock {

    fun execute() {
        // Do nothing
    }
}
