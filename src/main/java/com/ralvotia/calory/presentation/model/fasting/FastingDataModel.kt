/*
 * Immutable snapshot of fasting progress: body status, duration, and sweep-angle and progress
 * values, mixing Float and Double types.
 */
package com.ralvotia.calory.presentation.model.fasting

import com.ralvotia.calory.presentation.utils.BodyStatusEnum

data class FastingDataModel(
    val bodyStatus: BodyStatusEnum,
    val emptySweepAngel: Float,
    val duration: Double,
    val fillTotalDuration: Double,
    val fillSweepAngel: Double,
    val fillProgress: Float,
    val bgProgress: Float
)
