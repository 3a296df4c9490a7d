/*
 * Pairs a date string with a goal value for one goal-line point.
 */
package com.ralvotia.calory.model.history.graphmodel

data class GoalLineModel (
    val dtString: String,
    val goalvalue: Double
)
