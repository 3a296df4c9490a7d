package app.calory.model

/** The weekly paces offered in kilograms; each row shows the pound pace beside it. */
enum class WeightStep(val title: String) {
    QuarterKilo("0.25 kg"),
    HalfKilo("0.5 kg"),
    ThreeQuartersKilo("0.75 kg"),
    OneKilo("1 kg");

    /** The pace's text, as the settings selection shows the chosen weekly target. */
    fun label(): String = title

    companion object {
        /** The kilogram paces by the stored weekly-target index ("pace"). */
        val all: List<WeightStep>
            get() = entries
    }
}
