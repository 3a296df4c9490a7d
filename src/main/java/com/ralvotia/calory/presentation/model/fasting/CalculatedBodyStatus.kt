/*
 * Immutable pair of a body status and a Double duration, compared by value.
 */
package com.ralvotia.calory.presentation.model.fasting

import com.ralvotia.calory.presentation.utils.BodyStatusEnum

data class CalculatedBodyStatus(
    val bodyStatus: BodyStatusEnum,
    val duration: Double
)
