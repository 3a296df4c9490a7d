/*
 * Pairs a goal value and its date string with a Date timestamp.
 */
package com.ralvotia.calory.model.history.graphmodel

import java.util.Date

data class LastGoalLog (
    val dtString: String,
    val goalvalue: Double,
    val timestamp: Date)
