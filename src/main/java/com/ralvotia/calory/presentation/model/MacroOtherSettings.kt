/*
 * Immutable Gson-mapped settings; @SerializedName fixes each JSON key, so renaming a property
 * keeps the wire format.
 */
package com.ralvotia.calory.presentation.model

import com.google.gson.annotations.SerializedName

data class MacroOtherSettings(
    @SerializedName("unit")
    val unit: Int,

    @SerializedName("waterTrackingStartDate")
    val waterTrackingStartDate: String
)
