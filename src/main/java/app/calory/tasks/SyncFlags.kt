package app.calory.tasks

import com.ralvotia.calory.model.macro.MacroObject
import com.ralvotia.calory.model.waterPreset.WaterPreset

// The sync and enabled flags under the names that the default data setup writes.

var MacroObject.cloudKitSync: Boolean
    get() = isCloudKitSync
    set(value) { isCloudKitSync = value }

var MacroObject.cloudKitUpdate: Boolean
    get() = isCloudKitUpdate
    set(value) { isCloudKitUpdate = value }

var MacroObject.enabled: Boolean
    get() = isEnabled
    set(value) { isEnabled = value }

var WaterPreset.cloudKitSync: Boolean
    get() = isCloudKitSync
    set(value) { isCloudKitSync = value }

var WaterPreset.cloudKitUpdate: Boolean
    get() = isCloudKitUpdate
    set(value) { isCloudKitUpdate = value }
