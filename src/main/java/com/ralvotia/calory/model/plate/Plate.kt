/*
 * Describes one plate record as mutable fields with defaults: macro totals, calorie size, kind
 * flags, string dates, sort order, sync flags and display data. The companion builds a preset
 * add-menu entry.
 */
package com.ralvotia.calory.model.plate

import java.io.Serializable
import java.util.Date

import com.google.firebase.firestore.ServerTimestamp

class Plate: Serializable{
    var uniqueId: String = ""
    var totalProtein: Double = 0.0
    var totalFat: Double = 0.0
    var totalCarbs: Double = 0.0
    var calorySize: Double = 0.0

    /**
     * These four kind flags are independent booleans, and nothing here keeps them mutually
     * exclusive.
     */
    var isWaterMenu: Boolean = false
    var isBarcodeMenu:Boolean=false
    var isAddMenu:Boolean=false
    var isFoodDirectory:Boolean=false

    var recordName: String = ""
    var record_id: String = ""

    var creationDate: String = ""
    var deletetion_date: String = ""
    var lastUpdatedDate: String = ""

    var sortOrder: Int = 0

    var isCloudKitUpdate:Boolean = true

    var isArchived:Boolean = false
    var isCloudKitSync:Boolean = false

    /**
     * When this is null on write, Firestore fills it with the server's write time.
     */
    @ServerTimestamp
    var serverTimeStamp: Date? = null

    var colorName:String = ""
    var iconName:String="";
    var plateIdentifier:String="";
    var plateName:String="";
    var isDisplayName:Boolean=false
    companion object{
        /**
         * Returns a new Plate with only isAddMenu set, so every other field keeps its default.
         */
        fun getAddMenu(): Plate {
            val plate = Plate()
            plate.isAddMenu = true
            return plate
        }
    }
}
