/*
 * Holds one user profile as mutable fields with defaults: body measurements, units, goals,
 * tracking switches, string dates and sync flags.
 */
package com.ralvotia.calory.model.profile

import java.util.Date

import com.google.firebase.firestore.ServerTimestamp

import unnamed.CaloryUnit
import unnamed.Converters
import unnamed.HeightUnit
import unnamed.PaceOptions
import unnamed.WeightUnit
import unnamed.Weekday

class ProfileModel {
    var gender: Converters = Converters.Male
    var name = ""
    var birthdate = ""

    var weight = 0F
    var weightTarget = 0F
    var height = 0F
    var activityLevel: String = ""

    /**
     * This default is read from the shared companion profileID when each instance is built, so
     * later changes to profileID affect only later instances.
     */
    var uniqueId: String = profileID
    var recordId: String = ""
    /**
     * This is built once at construction, after uniqueId, and the template adds a literal "!"
     * after the id. Changing uniqueId later does not update it.
     */
    var recordName: String = "UserProfile.($uniqueId!)"

    var weightUnit: WeightUnit = WeightUnit.kg
    var heightUnit: HeightUnit = HeightUnit.cm
    var pace = 0

    var allowManual: Boolean = false
    var isWaterTracking: Boolean = false
    var isBurnedCalorie: Boolean = false
    var isMacroEnabled: Boolean = false

    var waterUnit:Int = 2
    var weightGoal: PaceOptions = PaceOptions.Maintain
    var waterTrackingStartDate: String = ""
    var burnedCaloryStartDate: String = ""
    var waterGoal: Double = 0.0
    var caloryUnit:CaloryUnit=CaloryUnit.kcal
    var lastUpdatedDate: String = ""
    var creationDate: String = ""

    var calculatedGoal = 0.0
    var weekstart: Weekday = Weekday.Sunday

    var isCloudKitUpdate: Boolean = true
     var isCloudKitSync: Boolean = false

    /**
     * When this is null on write, Firestore sets it to the server time.
     */
    @ServerTimestamp
     var serverTimeStamp: Date? = null



    companion object {
        /**
         * This is a mutable var shared by all instances.
         */
        var profileID: String = "Default=66BFDB8C-8B2C-490A-9964-ECB8D99B7710";
    }
}
