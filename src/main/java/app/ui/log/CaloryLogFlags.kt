package app.ui.log

import com.ralvotia.calory.model.caloryLog.CaloryLog

// The log's flags under the names that the food-to-log builder sets (CaloryLog keeps them as isX properties).

var CaloryLog.archived: Boolean
    get() = isArchived
    set(value) { isArchived = value }

var CaloryLog.summary: Boolean
    get() = isSummary
    set(value) { isSummary = value }

var CaloryLog.cloudKitSync: Boolean
    get() = isCloudKitSync
    set(value) { isCloudKitSync = value }

var CaloryLog.cloudKitUpdate: Boolean
    get() = isCloudKitUpdate
    set(value) { isCloudKitUpdate = value }

var CaloryLog.burnedCalorie: Boolean
    get() = isBurnedCalorie
    set(value) { isBurnedCalorie = value }
