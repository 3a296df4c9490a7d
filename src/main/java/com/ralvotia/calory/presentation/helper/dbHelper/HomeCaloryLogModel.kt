/*
 * Immutable data holder that groups a percentage, a progress value, a value, a remaining value and
 * a unit.
 */
package com.ralvotia.calory.presentation.helper.dbHelper

data class HomeCaloryLogModel(
  val percentage: Int,
  val progress: Float,
  val value: Double,
  val remainingValue: Double,
  val unit: String
)
