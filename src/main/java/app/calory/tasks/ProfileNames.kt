package app.calory.tasks

import com.ralvotia.calory.activity.settings.ProfileActivity
import com.ralvotia.calory.view.CustomeTextView

// The profile screen's members under the names that its click handler reads.

/** The stored height's feet. */
val ProfileActivity.heightFeet: String
    get() = feetValue

/** The stored height's inches. */
val ProfileActivity.heightInch: String
    get() = inchesValue

/** Opens the calorie goal for editing. */
fun ProfileActivity.editCalories() = showCalorieEdit()

/** The Done button. */
val ProfileActivity.txtSave: CustomeTextView?
    get() = doneText

/** The activity level help link. */
val ProfileActivity.txtInfo: CustomeTextView?
    get() = activityLevelLink

/** Saves the profile (or leaves it) and closes the screen. */
fun ProfileActivity.saveProfile(save: Boolean) = saveAndExit(save)
