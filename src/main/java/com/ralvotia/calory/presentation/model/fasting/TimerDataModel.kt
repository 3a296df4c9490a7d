/*
 * Immutable hours, minutes and seconds triple, each held as a Long.
 */
package com.ralvotia.calory.presentation.model.fasting

data class TimerDataModel(val hours : Long, val min : Long, val sec : Long)
