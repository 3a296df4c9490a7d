package app.calory.model

/** The weekly paces offered in kilograms; each row shows the pound pace beside it. */
enum class WeightStep(val title: String) {
    QuarterKilo("0.25 kg"),
    HalfKilo("0.5 kg"),
    ThreeQuartersKilo("0.75 kg"),
    OneKilo("1 kg")
}
