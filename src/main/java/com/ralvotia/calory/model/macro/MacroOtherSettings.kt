/*
 * Pairs a unit code with the water tracking start date, kept as text.
 */
package com.ralvotia.calory.model.macro

data class MacroOtherSettings(
  val unit:Int,
  val waterTrackingStartDate:String
)
