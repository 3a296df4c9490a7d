/*
 * Mutable user profile holding identity, goals, units and display preferences, with enum-typed
 * unit and goal fields starting at kg, cm, kcal, Maintain and Sunday. Unlike the log and macro
 * models it does not implement Serializable.
 */
package com.ralvotia.calory.presentation.model

import com.ralvotia.calory.presentation.utils.CaloryUnitEnum
import com.ralvotia.calory.presentation.utils.Gender
import com.ralvotia.calory.presentation.utils.HeightUnitEnum
import com.ralvotia.calory.presentation.utils.WeekStartEnum
import com.ralvotia.calory.presentation.utils.WeightGoal
import com.ralvotia.calory.presentation.utils.WeightUnitEnum

class ProfileModel {

    var gender: Gender = Gender.Male
    var firstName: String = ""
    var lastName: String = ""
    var age: Int = 0
    var isPremium: Boolean = false
    var isOnboarded: Boolean = false
    var hasSeenTutorial: Boolean = false
    var dailyCalorieGoal: Double = 0.0
    /**
     * Property initializers run in declaration order, so userId must stay declared above
     * storageKey, which reads it.
     */
    var userId: String = "Default=66BFDB8C-8B2C-490A-9964-ECB8D99B7710"
    var weightUnit: WeightUnitEnum = WeightUnitEnum.kg
    var heightUnit: HeightUnitEnum = HeightUnitEnum.cm
    var weightGoal: WeightGoal = WeightGoal.Maintain
    var calorieUnit: CaloryUnitEnum = CaloryUnitEnum.kcal
    var waterGoal: Float = 0f
    var startWeight: Float = 0f
    var targetWeight: Float = 0f
    var notificationsEnabled: Boolean = false
    var email: String = ""
    var phone: String = ""
    /**
     * The template is evaluated once, at construction, with userId's initial value followed by a
     * literal "!)"; assigning userId later does not change storageKey.
     */
    var storageKey: String = "UserProfile.($userId!)"
    var photoUrl: String = ""
    var activityLevel: Int = 2
    var timeZone: String = ""
    var language: String = ""
    var weekStart: WeekStartEnum = WeekStartEnum.Sunday
    var isNotifyEnabled: Boolean = true
    var themeColor: String = "purple"
    var isDarkMode:Boolean = false
    var heightCm: Double = 0.0

    /**
     * The empty companion object gives ProfileModel.Companion as a target for extension members;
     * it declares nothing itself.
     */
    companion object
}
