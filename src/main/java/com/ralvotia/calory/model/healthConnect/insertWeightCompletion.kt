package com.ralvotia.calory.model.healthConnect

// Nothing is left to do once the insert has run.
fun insertWeightCompletion() {

}
