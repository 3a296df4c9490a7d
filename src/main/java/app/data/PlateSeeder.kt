/*
 * Seeds the built-in plates and their foods into the database the first time it runs, then hands
 * off to DefaultDataSetup in mode 4. The whole body is gated on a boolean preference read with a
 * default of false, so nothing happens, not even the follow-up setup, once that flag is true. Each
 * default plate is looked up by unique id, and only absent ones are copied field by field into a
 * new Plate, with their foods inserted before the plate itself.
 */
package app.data

import app.error.AsyncScope
import com.ralvotia.calory.model.plate.Plate
import com.ralvotia.calory.model.plate.PlateModel
import com.ralvotia.calory.model.plateFood.Food
import com.ralvotia.calory.utils.CaloryApplication
import concurrency.CoroutineUtils
import kotlin.jvm.functions.Function1
import app.calory.tasks.DefaultDataSetup
import app.calory.util.CaloryUtils

/**
 * First-launch plate seeder.
 *
 * Only runs when the `isDefaultPlatesCreated` preference is false.
 * Each default plate is inserted into the DB together with its foods if not
 * already present, then a [DefaultDataSetup] is started in the same scope.
 */
internal class PlateSeeder(
    private val application: CaloryApplication,
) : Function1<AsyncScope, Unit> {

    /**
     * prefs is asserted non-null, so invoke throws if the application has no preferences yet.
     */
    override fun invoke(scope: AsyncScope) {
        val prefs = application.prefs!!
        if (prefs.getBoolean(KEY_IS_DEFAULT_PLATES_CREATED, false).not()) {
            val plates = PlateModel.defaultPlates(application)
            plates.forEach { source ->
                val target = Plate()
                // The lookup only needs a row count, so the cursor is closed right after isMissing
                // is computed, before any insert.
                val cursor = application.dbManager.writableDatabase.rawQuery(
                    "SELECT * FROM ${application.dbManager.plateTable} " +
                        "WHERE ${application.dbManager.plateUniqueId} = '${source.uniqueId}'",
                    null
                )
                // A null cursor counts as missing, the same as zero rows, so the plate is inserted
                // in both cases.
                val isMissing = cursor == null || cursor.count <= 0
                cursor?.close()
                if (isMissing) {
                    target.uniqueId = source.uniqueId
                    // The record name wraps the unique id, so an id of p1 becomes "Plate.(p1!)";
                    // foods use the same form with a PlateFood prefix.
                    target.recordName = "Plate.(${target.uniqueId}!)"
                    target.creationDate = source.creationDate
                    // A fixed early timestamp is used instead of the current time, so any copy of
                    // this plate with a real update date compares as newer.
                    target.lastUpdatedDate = "2001/01/01 00:00:00"
                    target.isArchived = source.isArchived
                    target.colorName = source.colorName
                    target.iconName = source.iconName
                    target.plateIdentifier = source.plateIdentifier
                    target.calorySize = source.calorySize
                    target.sortOrder = source.sortOrder
                    target.plateName = source.plateName
                    target.totalFat = source.totalFat
                    target.totalCarbs = source.totalCarbs
                    target.totalProtein = source.totalProtein
                    // The sync flag is cleared and the update flag set; foods below get the same
                    // pair.
                    target.isCloudKitSync = false
                    target.isCloudKitUpdate = true
                    // Foods are copied by index from the source model and each one is inserted at
                    // once, before its plate.
                    val foodCount = source.foodModelList.size
                    for (i in 0 until foodCount) {
                        val foodModel = source.foodModelList[i]
                        val food = Food()
                        food.uniqueId = foodModel.uniqueId
                        food.record_name = "PlateFood.(${food.uniqueId}!)"
                        food.field_caffeine = foodModel.field_caffeine
                        food.field_calcium = foodModel.field_calcium
                        food.field_carbs = foodModel.field_carbs
                        food.field_cholesterol = foodModel.field_cholesterol
                        food.field_energy = foodModel.field_energy
                        food.field_fat = foodModel.field_fat
                        food.field_fatty_acids_monounsaturated = foodModel.field_fatty_acids_monounsaturated
                        food.field_fatty_acids_polyunsaturated = foodModel.field_fatty_acids_polyunsaturated
                        food.field_fatty_acids_saturated = foodModel.field_fatty_acids_saturated
                        food.field_fatty_acids_total_trans = foodModel.field_fatty_acids_total_trans
                        food.field_fibre = foodModel.field_fibre
                        food.field_folate = foodModel.field_folate
                        food.iconName = foodModel.iconName
                        food.field_iron = foodModel.field_iron
                        food.field_magnesium = foodModel.field_magnesium
                        food.field_niacin = foodModel.field_niacin
                        food.field_phosphorus = foodModel.field_phosphorus
                        food.field_potassium = foodModel.field_potassium
                        food.field_riboflavin = foodModel.field_riboflavin
                        food.field_sodium = foodModel.field_sodium
                        food.field_sugar = foodModel.field_sugar
                        food.field_added_sugars = foodModel.field_added_sugars
                        food.field_thiamin = foodModel.field_thiamin
                        food.field_vitamin_E = foodModel.field_vitamin_E
                        food.field_vitaminA = foodModel.field_vitaminA
                        food.field_vitaminA_IU = foodModel.field_vitaminA_IU
                        food.field_vitaminB6 = foodModel.field_vitaminB6
                        food.field_vitaminB12 = foodModel.field_vitaminB12
                        food.field_vitaminC = foodModel.field_vitaminC
                        food.field_vitaminD = foodModel.field_vitaminD
                        food.field_vitaminD_D2_plus_D3 = foodModel.field_vitaminD_D2_plus_D3
                        food.field_vitaminK = foodModel.field_vitaminK
                        food.field_water = foodModel.field_water
                        food.field_zinc = foodModel.field_zinc
                        food.field_protein = foodModel.field_protein
                        food.food_name = foodModel.food_name
                        food.ndbno = foodModel.ndbno
                        food.servingSize = foodModel.servingSize
                        food.servingSize_eqv = foodModel.servingSize_eqv
                        food.servingSize_eunit = foodModel.servingSize_eunit
                        food.servingSize_qty = foodModel.servingSize_qty
                        food.uniqueId = foodModel.uniqueId
                        // Each food is tied to its plate through the source plate's unique id.
                        food.plate_uniqueId = source.uniqueId
                        food.calory_size = foodModel.calory_size
                        food.isArchived = false
                        // New foods are marked as already migrated for added sugars, so no
                        // migration step is needed for them.
                        food.isAddedSugarsMigrated = true
                        food.isCloudKitSync = false
                        food.isCloudKitUpdate = true
                        food.usedQuantity = foodModel.usedQuantity
                        food.foodType = foodModel.foodType
                        food.lastUpdatedDate = "2001/01/01 00:00:00"
                        CaloryUtils.insertFood(application, food)
                    }
                    // The plate row is inserted only after all its foods, and only for plates the
                    // lookup found missing.
                    PlateDao.insertPlate(application, target)
                }
            }
            // Runs once, after every default plate has been checked, and only inside the
            // first-launch branch.
            CoroutineUtils.runInScope(scope, DefaultDataSetup(4, application))
        }
    }
}

/**
 * Preference key for the seeding gate; an absent key reads as false, so seeding runs.
 */
const val KEY_IS_DEFAULT_PLATES_CREATED: String = "isDefaultPlatesCreated"
