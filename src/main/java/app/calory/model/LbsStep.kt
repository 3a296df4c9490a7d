package app.calory.model

/** The weekly paces offered in pounds; each row shows the kilogram pace beside it. */
enum class LbsStep(val title: String) {
    HalfPound("0.5 lbs"),
    OnePound("1 lbs"),
    OneAndHalfPounds("1.5 lbs"),
    TwoPounds("2 lbs");

    /** The pace's text, as the settings selection shows the chosen weekly target. */
    fun label(): String = title

    companion object {
        /** The pound paces by the stored weekly-target index ("pace"). */
        val all: List<LbsStep>
            get() = entries
    }
}
