package com.ralvotia.calory.model.healthConnect

// Nothing is left to do once the update has run.
fun updateNutritionRecordsCompletion(){

}
