/*
 * Mutable fasting session record; each Date default is created when the instance is built, so
 * startTime, timeStamp and lastUpdatedDate start at construction time, while endTime and
 * serverTimeStamp start null and serverTimeStamp is read-only.
 */
package com.ralvotia.calory.presentation.model.fasting

import java.util.Date

data class FastingLogDataModel(
    var endTime: Date? = null,
    var fastDuration: Double = 0.0,
    var isArchived: Boolean = false,
    var isCloudKitSync: Boolean = false,
    var isCloudKitUpdate: Boolean = false,
    var lastUpdatedDate: Date = Date(),
    var otherSettings: String = "",
    var planType: Int = 0,
    var startTime: Date = Date(),
    var timeStamp: Date = Date(),
    var uniqueId: String = "",
    val serverTimeStamp: Date? = null
)
