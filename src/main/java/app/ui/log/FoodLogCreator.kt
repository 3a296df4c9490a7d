/*
 * Builds one CaloryLog entry for a food eaten in a meal and stores it. The run fills identity and
 * date fields from the constructor, copies the user's current macro goals from MacroDao and the
 * food's nutrient values from the FoodModel, saves through CaloryLogDb, and only then posts a
 * CommonMenuAdapter to the UI thread with a list holding the new id. As a function of AsyncScope,
 * it can be handed to any caller that supplies a scope, which is reused for that UI callback.
 */
package app.ui.log

import app.async.CoroutineUtils
import app.calory.util.CaloryUtils as DateHelper
import app.billing.MacroUtils
import app.calory.util.AppStore
import app.data.CaloryLogDb
import app.data.MacroDao
import app.error.AsyncScope
import com.ralvotia.calory.model.caloryLog.CaloryLog
import com.ralvotia.calory.model.foodmodel.FoodModel
import com.ralvotia.calory.model.mealtype.MealType
import com.ralvotia.calory.utils.CaloryApplication
import java.util.ArrayList
import java.util.Date
import java.util.UUID
import unnamed.MacroType

/**
 * dtString and lastUpdatedDate are stored unchanged; date supplies both the timestamp text and the
 * month; cloudSync is passed to the save and to the adapter.
 */
class FoodLogCreator(
    private val model: FoodModel,
    private val mealType: MealType,
    private val application: CaloryApplication,
    private val dtString: String,
    private val lastUpdatedDate: String,
    private val date: Date,
    private val cloudSync: Boolean,
) : (AsyncScope) -> Unit {
    override fun invoke(scope: AsyncScope) {
        val caloryLog = CaloryLog()
        // Collects only the new log's id, handed to CommonMenuAdapter after the save.
        val arrayList = ArrayList<String>()
        // Loaded once and reused for every goal lookup below.
        val macros = MacroDao.getAllMacros(application)
        caloryLog.plateName = ""
        // A fresh random UUID per call, so running the same creator twice saves two distinct logs;
        // with id abc the record name is CaloryLog.(abc!).
        val uuid = UUID.randomUUID().toString()
        caloryLog.uniqueId = uuid
        caloryLog.record_name = "CaloryLog.(" + caloryLog.uniqueId + "!)"
        // Date.toString gives the JVM's default text form in the default time zone, not the
        // dtString format.
        caloryLog.timestamp = date.toString()
        caloryLog.dtString = dtString
        // Month is taken from the epoch milliseconds of the same date.
        caloryLog.dtMonth = DateHelper.getMonthOfTime(date.time)
        caloryLog.lastUpdatedDate = lastUpdatedDate
        caloryLog.archived = false
        caloryLog.color_name = ""
        caloryLog.iconName = ""
        caloryLog.goalValue = AppStore.getSuggestedGoal(application).toDouble()
        // Each macro goal is looked up by its MacroType in the list loaded above.
        caloryLog.goalValueCaffeine =
            MacroUtils.getMacroGoal(macros, MacroType.caffeine)
        caloryLog.goalValueCalcium =
            MacroUtils.getMacroGoal(macros, MacroType.Calcium)
        caloryLog.goalValueCarbs =
            MacroUtils.getMacroGoal(macros, MacroType.carbohydrates)
        caloryLog.goalValueFat = MacroUtils.getMacroGoal(macros, MacroType.fat)
        caloryLog.goalValueCholesterol =
            MacroUtils.getMacroGoal(macros, MacroType.cholesterol)
        caloryLog.goalValueFiber = MacroUtils.getMacroGoal(macros, MacroType.fiber)
        caloryLog.goalValueIron = MacroUtils.getMacroGoal(macros, MacroType.iron)
        caloryLog.goalValueNetCarbs =
            MacroUtils.getMacroGoal(macros, MacroType.netCarbohydrates)
        caloryLog.goalValuePotassium =
            MacroUtils.getMacroGoal(macros, MacroType.potassium)
        caloryLog.goalValueProteins =
            MacroUtils.getMacroGoal(macros, MacroType.proteins)
        caloryLog.goalValueSodium = MacroUtils.getMacroGoal(macros, MacroType.sodium)
        caloryLog.goalValueSugar = MacroUtils.getMacroGoal(macros, MacroType.sugar)
        caloryLog.goalValueVitaminC =
            MacroUtils.getMacroGoal(macros, MacroType.VitaminC)
        caloryLog.goalValueVitaminD =
            MacroUtils.getMacroGoal(macros, MacroType.VitaminD)
        caloryLog.goalValueWater =
            MacroUtils.getMacroGoal(macros, MacroType.water)
        caloryLog.summary = false
        caloryLog.client = "Android"
        caloryLog.source = "Calory"
        // Nutrient fields are copied one to one from the food model, with no scaling by quantity
        // here.
        caloryLog.caloryType = model.caloryType
        caloryLog.field_caffeine = model.field_caffeine
        caloryLog.field_calcium = model.field_calcium
        caloryLog.field_carbs = model.field_carbs
        caloryLog.field_cholesterol = model.field_cholesterol
        caloryLog.field_energy = model.field_energy
        caloryLog.field_fat = model.field_fat
        caloryLog.field_fatty_acids_monounsaturated =
            model.field_fatty_acids_monounsaturated
        caloryLog.field_fatty_acids_polyunsaturated =
            model.field_fatty_acids_polyunsaturated
        caloryLog.field_fatty_acids_saturated = model.field_fatty_acids_saturated
        caloryLog.field_fatty_acids_total_trans = model.field_fatty_acids_total_trans
        caloryLog.field_fibre = model.field_fibre
        caloryLog.field_folate = model.field_folate
        caloryLog.field_iron = model.field_iron
        caloryLog.field_magnesium = model.field_magnesium
        caloryLog.field_niacin = model.field_niacin
        caloryLog.field_phosphorus = model.field_phosphorus
        caloryLog.field_potassium = model.field_potassium
        caloryLog.field_riboflavin = model.field_riboflavin
        caloryLog.field_sodium = model.field_sodium
        caloryLog.field_sugar = model.field_sugar
        caloryLog.field_added_sugars = model.field_added_sugars
        caloryLog.field_thiamin = model.field_thiamin
        caloryLog.field_vitamin_E = model.field_vitamin_E
        caloryLog.field_vitaminA = model.field_vitaminA
        caloryLog.field_vitaminA_IU = model.field_vitaminA_IU
        caloryLog.field_vitaminB6 = model.field_vitaminB6
        caloryLog.field_vitaminB12 = model.field_vitaminB12
        caloryLog.field_vitaminC = model.field_vitaminC
        caloryLog.field_vitaminD = model.field_vitaminD
        caloryLog.field_vitaminD_D2_plus_D3 = model.field_vitaminD_D2_plus_D3
        caloryLog.field_vitaminK = model.field_vitaminK
        caloryLog.field_water = model.field_water
        caloryLog.field_zinc = model.field_zinc
        caloryLog.field_protein = model.field_protein
        // Brand is appended in parentheses only when non-empty: food Oats with brand Farm becomes
        // Oats (Farm), while an empty brand leaves Oats.
        if (model.brand_name.length > 0) {
            caloryLog.food_name = model.food_name + " (" + model.brand_name + ")"
        } else {
            caloryLog.food_name = model.food_name
        }
        caloryLog.ndbno = model.ndbno
        caloryLog.plateFoodUniqueId = model.uniqueId
        caloryLog.servingSize = model.servingSize
        caloryLog.servingSize_eqv = model.servingSize_eqv
        caloryLog.servingSize_eunit = model.servingSize_eunit
        caloryLog.servingSize_qty = model.servingSize_qty
        caloryLog.plate_uniqueId = model.plate_uniqueId
        caloryLog.usedQuantity = model.usedQuantity
        caloryLog.foodType = model.foodType
        // Throws NullPointerException if the meal type has no category; since this comes before
        // saveLog, nothing is stored in that case.
        val meal_category = mealType.meal_category!!
        caloryLog.mealCategory = meal_category
        // Every new log starts with cloudKitUpdate true and the other sync and burned flags false.
        caloryLog.cloudKitSync = false
        caloryLog.cloudKitUpdate = true
        caloryLog.healthKitSync = false
        caloryLog.burnedCalorie = false
        caloryLog.nix_item_id = model.nix_item_id
        arrayList.add(caloryLog.uniqueId)
        // Only cloudSync varies between calls; the other arguments are fixed.
        CaloryLogDb.saveLog(application, caloryLog, false, cloudSync, false, 20)
        // Runs after saveLog returns, so the adapter gets the id of a log already handed to the
        // database.
        CoroutineUtils.runOnUiThread(
            scope,
            CommonMenuAdapter(cloudSync, model, arrayList, application)
        )
    }
}
