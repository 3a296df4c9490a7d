/*
 * Represents one fasting log record as mutable properties, each with a default value, including
 * optional endTime and serverTimeStamp.
 */
package com.ralvotia.calory.model.fasting

import java.util.Date

import com.google.firebase.firestore.ServerTimestamp

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor. When
 * serverTimeStamp is null on write, Firestore fills it with the server's write time.
 */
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
    @ServerTimestamp var serverTimeStamp: Date?  = null )
