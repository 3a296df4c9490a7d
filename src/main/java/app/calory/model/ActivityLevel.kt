package app.calory.model

/** The activity levels the profile offers, in the order of their icons; the title is the stored name. */
enum class ActivityLevel(val title: String) {
    Sedentary("Sedentary"),
    LightlyActive("Lightly Active"),
    ModeratelyActive("Moderately Active"),
    VeryActive("Very Active")
}
