/*
 * Holds one food entry's nutrient amounts, serving description and identifiers as a mutable
 * Serializable record, with factories that build it. Every nutrient starts at 0.0 and every text
 * field at an empty string, so a bare instance is a valid all-zero entry. Both manualFoodModel
 * overloads create a fresh entry with a random UUID, foodType 2 and a one-gram "Manual" serving;
 * one ties it to a plate with zero energy, the other carries a given energy and no plate.
 * foodModel copies a CaloryLog's values back into a new model and keeps the log's uniqueId.
 */
package com.ralvotia.calory.model.foodmodel

import com.ralvotia.calory.model.caloryLog.CaloryLog
import java.io.Serializable
import java.util.UUID

/**
 * All properties are vars with defaults, so the no-argument constructor that every factory starts
 * from always yields a complete object. With no serialVersionUID declared, Java serialization
 * computes one from the class shape, so adding, removing or renaming properties can make earlier
 * serialized instances unreadable.
 */
class FoodModel : Serializable {

    /**
     * Each nutrient defaults to 0.0, so a value a source never fills reads as zero rather than as
     * absent.
     */
    var field_caffeine = 0.0 // caffeine
    var field_calcium = 0.0 // calcium
    var field_carbs = 0.0 // carbs
    var field_cholesterol = 0.0 // cholesterol
    var field_energy = 0.0 // energy
    var field_fat = 0.0 // fat
    var field_fatty_acids_monounsaturated = 0.0 // field_fatty_acids_monounsaturated
    var field_fatty_acids_polyunsaturated = 0.0 // field_fatty_acids_polyunsaturated
    var field_fatty_acids_saturated = 0.0 // field_fatty_acids_saturated
    var field_fatty_acids_total_trans = 0.0 // field_fatty_acids_total_trans
    var field_fibre = 0.0 // fibre
    var field_folate = 0.0 // folate
    var field_iron = 0.0 // iron
    var field_magnesium = 0.0 // magnesium
    var field_niacin = 0.0 // niacin
    var field_phosphorus = 0.0 // phosphorus
    var field_potassium = 0.0 // potassium
    var field_riboflavin = 0.0 // riboflavin
    var field_sodium = 0.0 // sodium

    var field_sugar = 0.0 // sugar
    var field_added_sugars = 0.0 // added_sugars
    /**
     * No factory sets this flag and foodModel does not copy it, so every model built here starts
     * with it false.
     */
    var isAddedSugarsMigrated = false

    var field_thiamin = 0.0 // thiamin
    var field_vitamin_E = 0.0 // vitamin_E
    var field_vitaminA = 0.0 // vitaminA
    var field_vitaminA_IU = 0.0 // vitaminA_IU
    var field_vitaminB6 = 0.0 // vitaminB6
    var field_vitaminB12 = 0.0 // vitaminB12
    var field_vitaminC = 0.0 // vitaminC
    var field_vitaminD = 0.0 // vitaminD
    var field_vitaminD_D2_plus_D3 = 0.0 // vitaminD_D2_plus_D3
    var field_vitaminK = 0.0 // vitaminK
    var field_water = 0.0 // water
    var field_zinc = 0.0 // zinc
    var field_protein = 0.0 // protein
    /**
     * foodModel does not copy brand_name or barcodeId, so a model rebuilt from a log keeps both
     * empty.
     */
    var food_name = "" // food_name
    var brand_name = ""
    var barcodeId = ""
    var ndbno = "" // ndbno
    /**
     * No factory assigns myFoodVersion, so it stays 1.0 unless a caller sets it.
     */
    var myFoodVersion = 1.0 // version
    var servingSize = "" // servingSize
    var servingSize_eunit = "g" // servingSize_eunit
    /**
     * A bare instance has quantity 1.0 but an equivalent of 0.0; the manual factories raise the
     * equivalent to 1.0 so the serving reads as one gram.
     */
    var servingSize_qty = 1.0 // servingSize_qty
    var servingSize_eqv = 0.0 // servingSize_eqv
    /**
     * Neither sortOrder nor calory_size is set by any factory or copied from a log.
     */
    var sortOrder = 0
    var calory_size = 0.0

    /**
     * Stays empty until a factory assigns it: a random UUID for manual entries, or the log's own
     * id in foodModel.
     */
    var uniqueId = ""
    var foodIdentifier = ""
    var plate_uniqueId = ""
    var usedQuantity = 1.0
    /**
     * Both manual factories set foodType to 2, while a bare instance keeps 1.
     */
    var foodType = 1
    var note = ""
    /**
     * foodModel does not copy nix_item_id, so it stays empty on rebuilt models.
     */
    var nix_item_id = ""

    /**
     * caloryType is copied from the log, but iconName is not and stays empty.
     */
    var caloryType = 1
    var iconName = ""

    companion object {

        /**
         * Builds a zero-energy placeholder named "Other" attached to the given plate. The 0.0
         * assignments match the defaults; what differs from a bare FoodModel is the UUID, name,
         * ndbno "0", serving equivalent 1.0, foodType 2 and plate id.
         */
        fun manualFoodModel(plateUniqueId: String): FoodModel {
            return FoodModel().also{
                // A new random UUID per call, so repeated calls give distinct ids.
                var uuid = UUID.randomUUID().toString();
                it.uniqueId = uuid
                it.field_caffeine = 0.0
                it.field_calcium = 0.0
                it.field_carbs = 0.0
                it.field_cholesterol = 0.0
                it.field_energy = 0.0
                it.field_fat = 0.0
                it.field_fatty_acids_monounsaturated = 0.0
                it.field_fatty_acids_polyunsaturated = 0.0
                it.field_fatty_acids_saturated = 0.0
                it.field_fatty_acids_total_trans = 0.0
                it.field_fibre = 0.0
                it.field_folate = 0.0
                it.field_iron = 0.0
                it.field_magnesium = 0.0
                it.field_niacin = 0.0
                it.field_phosphorus = 0.0
                it.field_potassium = 0.0
                it.field_riboflavin = 0.0
                it.field_sodium = 0.0
                it.field_sugar = 0.0
                it.field_added_sugars = 0.0
                it.field_thiamin = 0.0
                it.field_vitamin_E = 0.0
                it.field_vitaminA = 0.0
                it.field_vitaminA_IU = 0.0
                it.field_vitaminB6 = 0.0
                it.field_vitaminB12 = 0.0
                it.field_vitaminC = 0.0
                it.field_vitaminD = 0.0
                it.field_vitaminD_D2_plus_D3 = 0.0
                it.field_vitaminK = 0.0
                it.field_water = 0.0
                it.field_zinc = 0.0
                it.field_protein = 0.0
                it.food_name = "Other"
                // Both manual factories store ndbno as the text "0", not an empty string.
                it.ndbno = "0"
                it.servingSize = "Manual"
                it.servingSize_eqv = 1.0
                it.servingSize_eunit = "g"
                it.servingSize_qty = 1.0
                // The caller's plateUniqueId is stored as given; an empty argument leaves the
                // entry unattached, like the other overload.
                it.plate_uniqueId = plateUniqueId
                it.usedQuantity = 1.0
                it.foodType = 2
                it.note = ""
                it.nix_item_id = ""
                it.caloryType = 1
            }
        }

        /**
         * Builds an entry named "Manual Entry" whose only nutrient is the given energy; every
         * other field matches the plate overload except the name and the empty plate id.
         */
        fun manualFoodModel(d:Double): FoodModel {
            return FoodModel().also{
                var uuid = UUID.randomUUID().toString();
                it.uniqueId = uuid
                it.field_caffeine = 0.0
                it.field_calcium = 0.0
                it.field_carbs = 0.0
                it.field_cholesterol = 0.0
                // d is stored unchanged with no range check, so manualFoodModel(250.0) gives
                // field_energy 250.0, and a negative or NaN value is kept as is.
                it.field_energy = d
                it.field_fat = 0.0
                it.field_fatty_acids_monounsaturated = 0.0
                it.field_fatty_acids_polyunsaturated = 0.0
                it.field_fatty_acids_saturated = 0.0
                it.field_fatty_acids_total_trans = 0.0
                it.field_fibre = 0.0
                it.field_folate = 0.0
                it.field_iron = 0.0
                it.field_magnesium = 0.0
                it.field_niacin = 0.0
                it.field_phosphorus = 0.0
                it.field_potassium = 0.0
                it.field_riboflavin = 0.0
                it.field_sodium = 0.0
                it.field_sugar = 0.0
                it.field_added_sugars = 0.0
                it.field_thiamin = 0.0
                it.field_vitamin_E = 0.0
                it.field_vitaminA = 0.0
                it.field_vitaminA_IU = 0.0
                it.field_vitaminB6 = 0.0
                it.field_vitaminB12 = 0.0
                it.field_vitaminC = 0.0
                it.field_vitaminD = 0.0
                it.field_vitaminD_D2_plus_D3 = 0.0
                it.field_vitaminK = 0.0
                it.field_water = 0.0
                it.field_zinc = 0.0
                it.field_protein = 0.0
                it.food_name = "Manual Entry"
                it.ndbno = "0"
                it.servingSize = "Manual"
                it.servingSize_eqv = 1.0
                it.servingSize_eunit = "g"
                it.servingSize_qty = 1.0
                // Left empty, so this entry belongs to no plate until a caller sets
                // plate_uniqueId.
                it.plate_uniqueId = ""
                it.usedQuantity = 1.0
                it.foodType = 2
                it.note = ""
                it.nix_item_id = ""
                it.caloryType = 1
            }
        }

        /**
         * Rebuilds a model from a logged entry with apply, copying the identifiers, all nutrients,
         * name, serving data, plate id, quantity, type, note and caloryType. Properties it skips
         * keep their constructor defaults.
         */
        fun foodModel(caloryLog: CaloryLog): FoodModel {
            return FoodModel().apply {
                // Reusing the log's uniqueId lets the rebuilt model and its log entry be matched
                // by id.
                uniqueId                        = caloryLog.uniqueId
                field_caffeine                  = caloryLog.field_caffeine
                field_calcium                   = caloryLog.field_calcium
                field_carbs                     = caloryLog.field_carbs
                field_cholesterol               = caloryLog.field_cholesterol
                field_energy                    = caloryLog.field_energy
                field_fat                       = caloryLog.field_fat
                field_fatty_acids_monounsaturated = caloryLog.field_fatty_acids_monounsaturated
                field_fatty_acids_polyunsaturated = caloryLog.field_fatty_acids_polyunsaturated
                field_fatty_acids_saturated     = caloryLog.field_fatty_acids_saturated
                field_fatty_acids_total_trans   = caloryLog.field_fatty_acids_total_trans
                field_fibre                     = caloryLog.field_fibre
                field_folate                    = caloryLog.field_folate
                field_iron                      = caloryLog.field_iron
                field_magnesium                 = caloryLog.field_magnesium
                field_niacin                    = caloryLog.field_niacin
                field_phosphorus                = caloryLog.field_phosphorus
                field_potassium                 = caloryLog.field_potassium
                field_riboflavin                = caloryLog.field_riboflavin
                field_sodium                    = caloryLog.field_sodium
                field_sugar                     = caloryLog.field_sugar
                field_added_sugars              = caloryLog.field_added_sugars
                field_thiamin                   = caloryLog.field_thiamin
                field_vitamin_E                 = caloryLog.field_vitamin_E
                field_vitaminA                  = caloryLog.field_vitaminA
                field_vitaminA_IU               = caloryLog.field_vitaminA_IU
                field_vitaminB6                 = caloryLog.field_vitaminB6
                field_vitaminB12                = caloryLog.field_vitaminB12
                field_vitaminC                  = caloryLog.field_vitaminC
                field_vitaminD                  = caloryLog.field_vitaminD
                field_vitaminD_D2_plus_D3       = caloryLog.field_vitaminD_D2_plus_D3
                field_vitaminK                  = caloryLog.field_vitaminK
                field_water                     = caloryLog.field_water
                field_zinc                      = caloryLog.field_zinc
                field_protein                   = caloryLog.field_protein
                food_name                       = caloryLog.food_name
                ndbno                           = caloryLog.ndbno
                servingSize                     = caloryLog.servingSize
                servingSize_eqv                 = caloryLog.servingSize_eqv
                // servingSize_eunit here is a non-null String, so !! throws NullPointerException
                // when the log's unit is null and no model is returned.
                servingSize_eunit               = caloryLog.servingSize_eunit!!
                servingSize_qty                 = caloryLog.servingSize_qty
                plate_uniqueId                  = caloryLog.plate_uniqueId

                // usedQuantity is copied as is, so a log with quantity 2.0 yields a model with
                // 2.0, not the default 1.0.
                usedQuantity                    = caloryLog.usedQuantity
                foodType                        = caloryLog.foodType
                note                            = caloryLog.note

                caloryType                      = caloryLog.caloryType
            } }
    }

}
