/*
 * Each function either writes one property or, for uniqueId, also reads it. None of them checks,
 * converts or defaults the value, so zero, negative or empty values are stored exactly as passed.
 * Being top-level extensions, they keep no state of their own.
 */
package app.ui.layout

import com.ralvotia.calory.model.caloryLog.CaloryLog

// The log's fields by the Java-style accessors that the plate-to-log branch calls (CaloryLog keeps them as properties).

fun CaloryLog.getUniqueId(): String = uniqueId

/**
 * Writes isArchived; the flag setters drop the is prefix, as setBurnedCalorie, setCloudKitSync,
 * setCloudKitUpdate and setSummary also do.
 */
fun CaloryLog.setArchived(value: Boolean) {
    isArchived = value
}

fun CaloryLog.setBurnedCalorie(value: Boolean) {
    isBurnedCalorie = value
}

fun CaloryLog.setCaloryType(value: Int) {
    caloryType = value
}

fun CaloryLog.setClient(value: String) {
    client = value
}

/**
 * The CloudKit sync and update flags are separate properties; setting one leaves the other as it
 * was.
 */
fun CaloryLog.setCloudKitSync(value: Boolean) {
    isCloudKitSync = value
}

fun CaloryLog.setCloudKitUpdate(value: Boolean) {
    isCloudKitUpdate = value
}

fun CaloryLog.setColor_name(value: String) {
    color_name = value
}

/**
 * The date is held twice, dtMonth as an Int and dtString as text; each is set on its own, so
 * keeping the two consistent is up to the caller.
 */
fun CaloryLog.setDtMonth(value: Int) {
    dtMonth = value
}

fun CaloryLog.setDtString(value: String) {
    dtString = value
}

/**
 * Each field_ setter, through setField_zinc, copies one Double with no rounding or unit
 * conversion, so values keep whatever unit the caller computed them in.
 */
fun CaloryLog.setField_added_sugars(value: Double) {
    field_added_sugars = value
}

fun CaloryLog.setField_caffeine(value: Double) {
    field_caffeine = value
}

fun CaloryLog.setField_calcium(value: Double) {
    field_calcium = value
}

fun CaloryLog.setField_carbs(value: Double) {
    field_carbs = value
}

fun CaloryLog.setField_cholesterol(value: Double) {
    field_cholesterol = value
}

fun CaloryLog.setField_energy(value: Double) {
    field_energy = value
}

fun CaloryLog.setField_fat(value: Double) {
    field_fat = value
}

fun CaloryLog.setField_fatty_acids_monounsaturated(value: Double) {
    field_fatty_acids_monounsaturated = value
}

fun CaloryLog.setField_fatty_acids_polyunsaturated(value: Double) {
    field_fatty_acids_polyunsaturated = value
}

fun CaloryLog.setField_fatty_acids_saturated(value: Double) {
    field_fatty_acids_saturated = value
}

fun CaloryLog.setField_fatty_acids_total_trans(value: Double) {
    field_fatty_acids_total_trans = value
}

fun CaloryLog.setField_fibre(value: Double) {
    field_fibre = value
}

fun CaloryLog.setField_folate(value: Double) {
    field_folate = value
}

fun CaloryLog.setField_iron(value: Double) {
    field_iron = value
}

fun CaloryLog.setField_magnesium(value: Double) {
    field_magnesium = value
}

fun CaloryLog.setField_niacin(value: Double) {
    field_niacin = value
}

fun CaloryLog.setField_phosphorus(value: Double) {
    field_phosphorus = value
}

fun CaloryLog.setField_potassium(value: Double) {
    field_potassium = value
}

fun CaloryLog.setField_protein(value: Double) {
    field_protein = value
}

fun CaloryLog.setField_riboflavin(value: Double) {
    field_riboflavin = value
}

fun CaloryLog.setField_sodium(value: Double) {
    field_sodium = value
}

fun CaloryLog.setField_sugar(value: Double) {
    field_sugar = value
}

fun CaloryLog.setField_thiamin(value: Double) {
    field_thiamin = value
}

fun CaloryLog.setField_vitaminA(value: Double) {
    field_vitaminA = value
}

fun CaloryLog.setField_vitaminA_IU(value: Double) {
    field_vitaminA_IU = value
}

fun CaloryLog.setField_vitaminB12(value: Double) {
    field_vitaminB12 = value
}

fun CaloryLog.setField_vitaminB6(value: Double) {
    field_vitaminB6 = value
}

fun CaloryLog.setField_vitaminC(value: Double) {
    field_vitaminC = value
}

fun CaloryLog.setField_vitaminD(value: Double) {
    field_vitaminD = value
}

fun CaloryLog.setField_vitaminD_D2_plus_D3(value: Double) {
    field_vitaminD_D2_plus_D3 = value
}

fun CaloryLog.setField_vitaminK(value: Double) {
    field_vitaminK = value
}

fun CaloryLog.setField_vitamin_E(value: Double) {
    field_vitamin_E = value
}

fun CaloryLog.setField_water(value: Double) {
    field_water = value
}

fun CaloryLog.setField_zinc(value: Double) {
    field_zinc = value
}

fun CaloryLog.setFoodType(value: Int) {
    foodType = value
}

fun CaloryLog.setFood_name(value: String) {
    food_name = value
}

/**
 * Goal setter names do not pair one for one with the field_ names (GoalValueFiber against
 * field_fibre, and GoalValueNetCarbs has no field_ match), so a caller copying values across must
 * match each one by name.
 */
fun CaloryLog.setGoalValue(value: Double) {
    goalValue = value
}

fun CaloryLog.setGoalValueCaffeine(value: Double) {
    goalValueCaffeine = value
}

fun CaloryLog.setGoalValueCalcium(value: Double) {
    goalValueCalcium = value
}

fun CaloryLog.setGoalValueCarbs(value: Double) {
    goalValueCarbs = value
}

fun CaloryLog.setGoalValueCholesterol(value: Double) {
    goalValueCholesterol = value
}

fun CaloryLog.setGoalValueFat(value: Double) {
    goalValueFat = value
}

fun CaloryLog.setGoalValueFiber(value: Double) {
    goalValueFiber = value
}

fun CaloryLog.setGoalValueIron(value: Double) {
    goalValueIron = value
}

fun CaloryLog.setGoalValueNetCarbs(value: Double) {
    goalValueNetCarbs = value
}

fun CaloryLog.setGoalValuePotassium(value: Double) {
    goalValuePotassium = value
}

fun CaloryLog.setGoalValueProteins(value: Double) {
    goalValueProteins = value
}

fun CaloryLog.setGoalValueSodium(value: Double) {
    goalValueSodium = value
}

fun CaloryLog.setGoalValueSugar(value: Double) {
    goalValueSugar = value
}

fun CaloryLog.setGoalValueVitaminC(value: Double) {
    goalValueVitaminC = value
}

fun CaloryLog.setGoalValueVitaminD(value: Double) {
    goalValueVitaminD = value
}

fun CaloryLog.setGoalValueWater(value: Double) {
    goalValueWater = value
}

/**
 * healthKitSync has no is prefix, so unlike the other flags its setter name follows the property
 * name directly.
 */
fun CaloryLog.setHealthKitSync(value: Boolean) {
    healthKitSync = value
}

fun CaloryLog.setIconName(value: String) {
    iconName = value
}

fun CaloryLog.setLastUpdatedDate(value: String) {
    lastUpdatedDate = value
}

fun CaloryLog.setMealCategory(value: Int) {
    mealCategory = value
}

fun CaloryLog.setNdbno(value: String) {
    ndbno = value
}

fun CaloryLog.setNix_item_id(value: String) {
    nix_item_id = value
}

/**
 * plateFoodUniqueId, plateName and plate_uniqueId are three separate properties; setting one does
 * not fill the others.
 */
fun CaloryLog.setPlateFoodUniqueId(value: String) {
    plateFoodUniqueId = value
}

fun CaloryLog.setPlateName(value: String) {
    plateName = value
}

fun CaloryLog.setPlate_uniqueId(value: String) {
    plate_uniqueId = value
}

fun CaloryLog.setRecord_name(value: String) {
    record_name = value
}

fun CaloryLog.setServingSize(value: String) {
    servingSize = value
}

/**
 * servingSize is text, while servingSize_eqv, servingSize_eunit and servingSize_qty are separate
 * properties; each setter writes only its own.
 */
fun CaloryLog.setServingSize_eqv(value: Double) {
    servingSize_eqv = value
}

fun CaloryLog.setServingSize_eunit(value: String) {
    servingSize_eunit = value
}

fun CaloryLog.setServingSize_qty(value: Double) {
    servingSize_qty = value
}

fun CaloryLog.setSource(value: String) {
    source = value
}

fun CaloryLog.setSummary(value: Boolean) {
    isSummary = value
}

/**
 * timestamp takes a String, so a numeric time must be turned into text before it is passed.
 */
fun CaloryLog.setTimestamp(value: String) {
    timestamp = value
}

/**
 * Together with getUniqueId, this makes uniqueId the only property here with both a reader and a
 * writer.
 */
fun CaloryLog.setUniqueId(value: String) {
    uniqueId = value
}

/**
 * usedQuantity is stored as given, with no link to the serving properties.
 */
fun CaloryLog.setUsedQuantity(value: Double) {
    usedQuantity = value
}
