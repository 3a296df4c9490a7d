/*
 * Holds a fasting log record as read-only fields with no defaults, leaving out the two CloudKit
 * flags found on FastingLogDataModel.
 */
package com.ralvotia.calory.model.fasting

import java.util.Date

import com.google.firebase.firestore.ServerTimestamp

/**
 * Only serverTimeStamp is mutable and defaulted; Firestore sets it when it is null on write.
 */
data class FastingLogFirebaseModel(
    val endTime: Date?,
    val fastDuration: Double,
    val isArchived: Boolean,
    val lastUpdatedDate: Date,
    val otherSettings: String,
    val planType: Int,
    val startTime: Date,
    val timeStamp: Date,
    val uniqueId: String,
    @ServerTimestamp var serverTimeStamp: Date?  = null )
