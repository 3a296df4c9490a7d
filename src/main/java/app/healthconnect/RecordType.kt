package app.healthconnect

/** The Health Connect record kinds that sync runs through, one after another in this order. */
enum class RecordType {
    NUTRITION_TYPE,
    WATER_TYPE,
    WEIGHT_TYPE
}
