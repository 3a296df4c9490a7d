/*
 * Holds a user profile as flat, mutable fields with default values and turns it into a
 * ProfileModel through the companion function. Every property is a plain var, and the class has a
 * no-argument constructor, which is the shape Firestore's object mapping fills in. Units are
 * stored as text, and gender, weight goal and week start are stored as integers.
 * getProfileModelfromView translates these into enum values and copies the other fields unchanged.
 */
package com.ralvotia.calory.model.profile

import app.calory.util.CaloryUtils
import com.ralvotia.calory.R
import com.google.firebase.firestore.ServerTimestamp
import unnamed.CaloryUnit
import unnamed.HeightUnit
import unnamed.WeightUnit
import unnamed.toGender
import unnamed.Weekday
import java.util.Date

class ProfileModelFirebase {
    var weight: Float = 0.toFloat()


    var gender: Int = 0

    var name: String = ""

    var birthdate: String = ""

    /**
     * This default stays until a stored value is assigned, and recordName captures it when the
     * object is built.
     */
    var uniqueId: String = "Default=66BFDB8C-8B2C-490A-9964-ECB8D99B7710"

    /**
     * getProfileModelfromView matches these stored unit values against localized resource strings,
     * so a stored value that equals none of them falls back to kg, cm or kcal.
     */
    var weightUnit = WeightUnit.kg.value
    var heightUnit = HeightUnit.cm.value
    var weightGoal: Int = 1
    var height: Float = 0.toFloat()
    var caloryUnit = CaloryUnit.kcal.value
    var activityLevel: String = ""
    var recordId: String = ""
    /**
     * The template runs once, at construction, with the default uniqueId, so assigning uniqueId
     * later does not change recordName unless recordName is also set.
     */
    var recordName: String = "UserProfile.($uniqueId!)"

    //Weight Goal Schema

    var calculatedGoal: Double = 0.0;
    var weightTarget: Float = 0.0f;
    var pace: Int = 0;

    var allowManual: Boolean = false;
    var isMacroEnabled: Boolean = false;
    var isBurnedCalorie: Boolean = false;
    var burnedCaloryStartDate: String = ""
    var isWaterTracking: Boolean = false
    var waterGoal: Double = 0.0
    var waterUnit:Int = 2
    var waterTrackingStartDate: String = ""

    var lastUpdatedDate: String =""
    var creationDate: String = ""

    /**
     * The day index runs from 0 for Sunday to 6 for Saturday and is converted near the end of
     * getProfileModelfromView.
     */
    var weekstart: Int = 0

    /**
     * When this field is null on write, Firestore fills it with the server's write time, and
     * reading the document brings that time back here.
     */
    @ServerTimestamp
    var serverTimeStamp: Date? = null

    companion object {

        /**
         * Builds a fresh ProfileModel on each call and leaves the input untouched. Only gender,
         * the three units, weight goal and week start are converted, and every other field is
         * copied as is.
         */
        fun getProfileModelfromView(profileModelFirebase: ProfileModelFirebase): ProfileModel {
            var profile = ProfileModel()
            profile.gender = profileModelFirebase.gender.toGender()
            profile.name = profileModelFirebase.name
            profile.birthdate = profileModelFirebase.birthdate
            profile.weight = profileModelFirebase.weight
            profile.height = profileModelFirebase.height
            profile.uniqueId = profileModelFirebase.uniqueId
            // CaloryUtils reads each resource string at call time. Stored text equal to
            // R.string.txt_lbs gives WeightUnit.lbs, while empty or unmatched text gives
            // WeightUnit.kg.
            profile.weightUnit = when (profileModelFirebase.weightUnit) {
                CaloryUtils.getResourceString(R.string.txt_kg) -> WeightUnit.kg
                CaloryUtils.getResourceString(R.string.txt_lbs) -> WeightUnit.lbs
                else -> WeightUnit.kg
            }

            profile.heightUnit = when (profileModelFirebase.heightUnit) {
                CaloryUtils.getResourceString(R.string.str_cm_unit) -> HeightUnit.cm
                CaloryUtils.getResourceString(R.string.txt_feet) -> HeightUnit.feet
                else -> HeightUnit.cm
            }
            profile.weightGoal = profileModelFirebase.weightGoal.toWeightGoal()
            // Works like the weight unit: only text equal to R.string.str_kj_unit selects kJ, and
            // anything else becomes kcal.
            profile.caloryUnit = when (profileModelFirebase.caloryUnit) {
                CaloryUtils.getResourceString(R.string.str_kcal_unit) -> CaloryUnit.kcal
                CaloryUtils.getResourceString(R.string.str_kj_unit) -> CaloryUnit.kj
                else -> CaloryUnit.kcal
            }
            profile.activityLevel = profileModelFirebase.activityLevel
            profile.recordId = profileModelFirebase.recordId
            profile.serverTimeStamp = profileModelFirebase.serverTimeStamp

            profile.recordName = profileModelFirebase.recordName
            profile.calculatedGoal = profileModelFirebase.calculatedGoal;
            profile.weightTarget = profileModelFirebase.weightTarget;
            profile.pace = profileModelFirebase.pace;

            profile.allowManual = profileModelFirebase.allowManual;
            profile.isMacroEnabled = profileModelFirebase.isMacroEnabled;
            profile.isBurnedCalorie = profileModelFirebase.isBurnedCalorie;
            profile.burnedCaloryStartDate = profileModelFirebase.burnedCaloryStartDate
            profile.isWaterTracking = profileModelFirebase.isWaterTracking

            profile.waterGoal = profileModelFirebase.waterGoal;
            profile.waterUnit = profileModelFirebase.waterUnit
            profile.waterTrackingStartDate = profileModelFirebase.waterTrackingStartDate

            profile.lastUpdatedDate = profileModelFirebase.lastUpdatedDate
            profile.creationDate = profileModelFirebase.creationDate

            // An out-of-range index falls back to the same day as 0. For example, 1 gives Monday,
            // while 7 or -1 gives Sunday.
            profile.weekstart = when(profileModelFirebase.weekstart){
                0-> Weekday.Sunday
                1-> Weekday.Monday
                2-> Weekday.Tuesday
                3-> Weekday.Wednesday
                4-> Weekday.Thursday
                5-> Weekday.Friday
                6-> Weekday.Saturday
                else -> Weekday.Sunday
            }

            return profile
        }

    }
}
