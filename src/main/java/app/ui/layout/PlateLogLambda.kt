/*
 * Bundles several one-argument callbacks into one class, with branch choosing which body invoke
 * runs. Branches 3 and 4 turn food data into CaloryLog records through addLogs, save each one
 * through CaloryLogDb, and then pass the collected ids to a LogSyncTask. Branch 0 places an array
 * of placeables, branch 1 draws a rounded box with a partly drawn check path, branch 2 adds sheet
 * semantics actions, and any other branch tests a pointer position against a ring. The six generic
 * fields mean different things in each branch, and each branch casts them to the types it needs. A
 * branch paired with the wrong field types fails with ClassCastException.
 */
package app.ui.layout

import android.graphics.Path
import androidx.compose.ui.layout.Placeable
import app.calory.util.CaloryUtils as DateHelper
import app.billing.MacroUtils
import app.calory.util.AppStore
import app.ui.chart.ColorPickerUtils as DonutChartUtils
import app.data.CaloryLogDb
import app.data.LogSyncTask
import app.data.MacroDao
import unnamed.MacroType
import com.ralvotia.calory.model.caloryLog.CaloryLog
import com.ralvotia.calory.model.mealtype.MealType
import com.ralvotia.calory.model.plate.Plate
import com.ralvotia.calory.model.recentlog.RecentCaloryLog
import com.ralvotia.calory.utils.CaloryApplication
import kotlinx.coroutines.CoroutineScope
import java.util.ArrayList
import java.util.Date
import java.util.UUID
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import h3.e
import n2.a
import n2.b
import n2.c
import n2.e
import p2.X
import p2.g
import p2.n
import p2.x
import m2.a
import m2.c
import s1.c
import androidx.compose.ui.geometry.Offset as Offset2

// Several one-argument lambda bodies share this class; [branch] selects the body and
// the captured values are passed in the generic slots below.
class PlateLogLambda(
    @JvmField val context: Any?,
    @JvmField val plate: Any?,
    @JvmField val date: Any?,
    @JvmField val dateString: Any?,
    @JvmField val recentLog: Any?,
    @JvmField val extra: Any?,
    @JvmField val branch: Int,
) : Lambda<Any>(1), Function1<Any?, Any> {

    /**
     * Branch 3 reads context, plate, date, dateString and extra as the application, a Plate, a
     * Date, the day string, the last-updated string and a MealType. Every other branch shifts
     * these one slot earlier, so plate holds the Date and recentLog holds a RecentCaloryLog. In
     * both paths the scope is handed to lf.a_2.o1 together with a LogSyncTask after the save calls
     * have run.
     */
    fun addLogs(scope: bo.a_2) {
        when (branch) {
            3 -> {
                val application = context as CaloryApplication
                val d = application.dbManager
                // One CaloryLog is built and saved for each food model returned for the plate's
                // uniqueId. An empty list saves nothing, but it still starts a LogSyncTask with an
                // empty id list.
                val foods = d.getFoodModelsForPlate((plate as Plate).uniqueId)
                // The macro goals are loaded once and reused for every log in the loop, so all
                // logs from one plate share the same goal snapshot.
                val macros = MacroDao.getAllMacros(application)
                // Collects the id of every log saved in the loop, so the single sync task at the
                // end covers all of them.
                val logIds: ArrayList<String?> = ArrayList()
                for (x in foods) {
                    val log = CaloryLog()
                    log.setPlateName(plate.plateName)
                    // Each log gets a fresh random UUID, so logging the same plate twice produces
                    // records with distinct ids.
                    log.setUniqueId(UUID.randomUUID().toString())
                    // The record name embeds the uniqueId, so it must be set after setUniqueId.
                    // For an id X, the name becomes CaloryLog.(X!).
                    log.setRecord_name("CaloryLog.(" + log.getUniqueId() + "!)")
                    // The timestamp uses the Date's toString text, while dtMonth is derived from
                    // the same Date's epoch milliseconds through DateHelper.
                    log.setTimestamp((date as Date).toString())
                    log.setDtString((dateString as String))
                    log.setDtMonth(DateHelper.getMonthOfTime((date as Date).time))
                    log.setLastUpdatedDate((recentLog as String))
                    log.setArchived(false)
                    log.setColor_name(plate.colorName)
                    log.setIconName(plate.iconName)
                    // The suggested goal and each macro goal are read at this moment and stored in
                    // the log, one setter per MacroType.
                    log.setGoalValue(AppStore.getSuggestedGoal(application).toDouble())
                    log.setGoalValueCaffeine(MacroUtils.getMacroGoal(macros, MacroType.caffeine))
                    log.setGoalValueCalcium(MacroUtils.getMacroGoal(macros, MacroType.Calcium))
                    log.setGoalValueCarbs(MacroUtils.getMacroGoal(macros, MacroType.carbohydrates))
                    log.setGoalValueFat(MacroUtils.getMacroGoal(macros, MacroType.fat))
                    log.setGoalValueCholesterol(MacroUtils.getMacroGoal(macros, MacroType.cholesterol))
                    log.setGoalValueFiber(MacroUtils.getMacroGoal(macros, MacroType.fiber))
                    log.setGoalValueIron(MacroUtils.getMacroGoal(macros, MacroType.iron))
                    log.setGoalValueNetCarbs(MacroUtils.getMacroGoal(macros, MacroType.netCarbohydrates))
                    log.setGoalValuePotassium(MacroUtils.getMacroGoal(macros, MacroType.potassium))
                    log.setGoalValueProteins(MacroUtils.getMacroGoal(macros, MacroType.proteins))
                    log.setGoalValueSodium(MacroUtils.getMacroGoal(macros, MacroType.sodium))
                    log.setGoalValueSugar(MacroUtils.getMacroGoal(macros, MacroType.sugar))
                    log.setGoalValueVitaminC(MacroUtils.getMacroGoal(macros, MacroType.VitaminC))
                    log.setGoalValueVitaminD(MacroUtils.getMacroGoal(macros, MacroType.VitaminD))
                    log.setGoalValueWater(MacroUtils.getMacroGoal(macros, MacroType.water))
                    // Every log built here is a non-summary entry with fixed client and source
                    // strings.
                    log.setSummary(false)
                    log.setClient("Android")
                    log.setSource("Calory")
                    // The calorie type, the nutrient fields, the serving data and the food
                    // identifiers below are copied one to one from the plate food x.
                    log.setCaloryType(x.caloryType)
                    log.setField_caffeine(x.field_caffeine)
                    log.setField_calcium(x.field_calcium)
                    log.setField_carbs(x.field_carbs)
                    log.setField_cholesterol(x.field_cholesterol)
                    log.setField_energy(x.field_energy)
                    log.setField_fat(x.field_fat)
                    log.setField_fatty_acids_monounsaturated(x.field_fatty_acids_monounsaturated)
                    log.setField_fatty_acids_polyunsaturated(x.field_fatty_acids_polyunsaturated)
                    log.setField_fatty_acids_saturated(x.field_fatty_acids_saturated)
                    log.setField_fatty_acids_total_trans(x.field_fatty_acids_total_trans)
                    log.setField_fibre(x.field_fibre)
                    log.setField_folate(x.field_folate)
                    log.setField_iron(x.field_iron)
                    log.setField_magnesium(x.field_magnesium)
                    log.setField_niacin(x.field_niacin)
                    log.setField_phosphorus(x.field_phosphorus)
                    log.setField_potassium(x.field_potassium)
                    log.setField_riboflavin(x.field_riboflavin)
                    log.setField_sodium(x.field_sodium)
                    log.setField_sugar(x.field_sugar)
                    log.setField_added_sugars(x.field_added_sugars)
                    log.setField_thiamin(x.field_thiamin)
                    log.setField_vitamin_E(x.field_vitamin_E)
                    log.setField_vitaminA(x.field_vitaminA)
                    log.setField_vitaminA_IU(x.field_vitaminA_IU)
                    log.setField_vitaminB6(x.field_vitaminB6)
                    log.setField_vitaminB12(x.field_vitaminB12)
                    log.setField_vitaminC(x.field_vitaminC)
                    log.setField_vitaminD(x.field_vitaminD)
                    log.setField_vitaminD_D2_plus_D3(x.field_vitaminD_D2_plus_D3)
                    log.setField_vitaminK(x.field_vitaminK)
                    log.setField_water(x.field_water)
                    log.setField_zinc(x.field_zinc)
                    log.setField_protein(x.field_protein)
                    log.setFood_name(x.food_name)
                    log.setNdbno(x.ndbno)
                    // Links the log to the plate food through that food's uniqueId, while the log
                    // keeps the new uniqueId set above.
                    log.setPlateFoodUniqueId(x.uniqueId)
                    log.setServingSize(x.servingSize)
                    log.setServingSize_eqv(x.servingSize_eqv)
                    log.setServingSize_eunit(x.servingSize_eunit)
                    log.setServingSize_qty(x.servingSize_qty)
                    log.setPlate_uniqueId(x.plate_uniqueId)
                    log.setUsedQuantity(x.usedQuantity)
                    log.setFoodType(x.foodType)
                    // meal_category is force-unwrapped. A MealType without a category throws
                    // NullPointerException before this log is saved; logs saved in earlier
                    // iterations remain, and no sync task is started.
                    log.setMealCategory((extra as MealType).meal_category!!)
                    // The sync flags start out false, with only the CloudKit update flag set to
                    // true, and the log is not marked as burned calories.
                    log.setCloudKitSync(false)
                    log.setCloudKitUpdate(true)
                    log.setHealthKitSync(false)
                    log.setBurnedCalorie(false)
                    log.setNix_item_id(x.nix_item_id)

                    logIds.add(log.uniqueId)

                    // This path passes false, true, false and 20. The single-log path below passes
                    // false, false, false and 28, so the two paths differ in the second boolean
                    // and in the last argument.
                    CaloryLogDb.saveLog(application, log, false, true, false, 20)
                }
                // Runs once after the loop with last argument 0, so the task receives every id
                // built above in one list.
                lf.a_2.o1(scope, LogSyncTask(logIds, application, 0))
            }
            else -> {
                // Builds a single log from one RecentCaloryLog. The plate name, color name and
                // icon name are blank strings because no Plate is read here.
                val log = CaloryLog()
                val logIds: ArrayList<String?> = ArrayList()
                val application = context as CaloryApplication
                val macros = MacroDao.getAllMacros(application)
                log.setPlateName("")
                log.setUniqueId(UUID.randomUUID().toString())
                log.setRecord_name("CaloryLog.(" + log.getUniqueId() + "!)")
                // In this path, plate holds the Date and date holds the day string, one slot
                // earlier than in branch 3.
                log.setTimestamp((plate as Date).toString())
                log.setDtString((date as String))
                log.setDtMonth(DateHelper.getMonthOfTime((plate as Date).time))
                // dateString supplies the last-updated string here, where branch 3 reads it from
                // recentLog.
                log.setLastUpdatedDate((dateString as String))
                log.setArchived(false)
                log.setColor_name("")
                log.setIconName("")
                log.setGoalValue(AppStore.getSuggestedGoal(application).toDouble())
                log.setGoalValueCaffeine(MacroUtils.getMacroGoal(macros, MacroType.caffeine))
                log.setGoalValueCalcium(MacroUtils.getMacroGoal(macros, MacroType.Calcium))
                log.setGoalValueCarbs(MacroUtils.getMacroGoal(macros, MacroType.carbohydrates))
                log.setGoalValueFat(MacroUtils.getMacroGoal(macros, MacroType.fat))
                log.setGoalValueCholesterol(MacroUtils.getMacroGoal(macros, MacroType.cholesterol))
                log.setGoalValueFiber(MacroUtils.getMacroGoal(macros, MacroType.fiber))
                log.setGoalValueIron(MacroUtils.getMacroGoal(macros, MacroType.iron))
                log.setGoalValueNetCarbs(MacroUtils.getMacroGoal(macros, MacroType.netCarbohydrates))
                log.setGoalValuePotassium(MacroUtils.getMacroGoal(macros, MacroType.potassium))
                log.setGoalValueProteins(MacroUtils.getMacroGoal(macros, MacroType.proteins))
                log.setGoalValueSodium(MacroUtils.getMacroGoal(macros, MacroType.sodium))
                log.setGoalValueSugar(MacroUtils.getMacroGoal(macros, MacroType.sugar))
                log.setGoalValueVitaminC(MacroUtils.getMacroGoal(macros, MacroType.VitaminC))
                log.setGoalValueVitaminD(MacroUtils.getMacroGoal(macros, MacroType.VitaminD))
                log.setGoalValueWater(MacroUtils.getMacroGoal(macros, MacroType.water))
                log.setSummary(false)
                log.setClient("Android")
                log.setSource("Calory")
                // The recent entry provides all nutrient and serving values, so the same food is
                // logged again under a new id and the dates passed in.
                val x = recentLog as RecentCaloryLog
                log.setCaloryType(x.caloryType)
                log.setField_caffeine(x.field_caffeine)
                log.setField_calcium(x.field_calcium)
                log.setField_carbs(x.field_carbs)
                log.setField_cholesterol(x.field_cholesterol)
                log.setField_energy(x.field_energy)
                log.setField_fat(x.field_fat)
                log.setField_fatty_acids_monounsaturated(x.field_fatty_acids_monounsaturated)
                log.setField_fatty_acids_polyunsaturated(x.field_fatty_acids_polyunsaturated)
                log.setField_fatty_acids_saturated(x.field_fatty_acids_saturated)
                log.setField_fatty_acids_total_trans(x.field_fatty_acids_total_trans)
                log.setField_fibre(x.field_fibre)
                log.setField_folate(x.field_folate)
                log.setField_iron(x.field_iron)
                log.setField_magnesium(x.field_magnesium)
                log.setField_niacin(x.field_niacin)
                log.setField_phosphorus(x.field_phosphorus)
                log.setField_potassium(x.field_potassium)
                log.setField_riboflavin(x.field_riboflavin)
                log.setField_sodium(x.field_sodium)
                log.setField_sugar(x.field_sugar)
                log.setField_added_sugars(x.field_added_sugars)
                log.setField_thiamin(x.field_thiamin)
                log.setField_vitamin_E(x.field_vitamin_E)
                log.setField_vitaminA(x.field_vitaminA)
                log.setField_vitaminA_IU(x.field_vitaminA_IU)
                log.setField_vitaminB6(x.field_vitaminB6)
                log.setField_vitaminB12(x.field_vitaminB12)
                log.setField_vitaminC(x.field_vitaminC)
                log.setField_vitaminD(x.field_vitaminD)
                log.setField_vitaminD_D2_plus_D3(x.field_vitaminD_D2_plus_D3)
                log.setField_vitaminK(x.field_vitaminK)
                log.setField_water(x.field_water)
                log.setField_zinc(x.field_zinc)
                log.setField_protein(x.field_protein)
                // A non-empty food name is copied as is; otherwise the log stores an empty string.
                if (x.food_name.length > 0) {
                    log.setFood_name(x.food_name)
                } else {
                    log.setFood_name("")
                }
                log.setNdbno(x.ndbno)
                // plateFoodUniqueId takes the recent entry's own uniqueId.
                log.setPlateFoodUniqueId(x.uniqueId)
                log.setServingSize(x.servingSize)
                log.setServingSize_eqv(x.servingSize_eqv)
                log.setServingSize_eunit(x.servingSize_eunit)
                log.setServingSize_qty(x.servingSize_qty)
                log.setPlate_uniqueId(x.plate_uniqueId)
                log.setUsedQuantity(x.usedQuantity)
                log.setFoodType(x.foodType)
                // The force-unwrap here throws before the save when the MealType has no category,
                // so nothing is saved or synced in that case.
                log.setMealCategory((extra as MealType).meal_category!!)
                log.setCloudKitSync(false)
                log.setCloudKitUpdate(true)
                log.setHealthKitSync(false)
                log.setBurnedCalorie(false)

                logIds.add(log.uniqueId)

                // Saved with the second boolean false and last argument 28, where the plate path
                // uses true and 20.
                CaloryLogDb.saveLog(application, log, false, false, false, 28)
                // The sync task receives a one-element id list and last argument 2, where the
                // plate path uses 0.
                lf.a_2.o1(scope, LogSyncTask(logIds, application, 2))
            }
        }
    }

    /**
     * Dispatches on branch. Each arm casts p1 and the captured fields to its own types and returns
     * Unit. Branches 3 and 4 both call addLogs, which splits again on branch.
     */
    override fun invoke(p1: Any?): Any {
        when (branch) {
            0 -> {
                // d walks measurables in step with placeables, so measurables needs at least as
                // many entries as placeables; otherwise indexing throws.
                var d = 0
                val placementScope = p1 as a3.u0_2
                val placeables = context as Array<Placeable?>
                val measurables = plate as List<*>
                val measureScope: a3.q_2 = date as a3.j0_2
                val boxWidth = dateString as Ref.IntRef
                val boxHeight = recentLog as Ref.IntRef
                val measurePolicy = extra as h1.s_2
                // Each placeable is placed together with the measurable at the same index, using
                // the layout direction, the two IntRef sizes and measurePolicy.a. The IntRef
                // elements are read at placement time, so they hold whatever was stored in them
                // before this lambda runs.
                for (measurable in placeables) {
                    val p = measurables[d] as a3.g0_2
                    d += 1
                    h1.p_2.b(
                        placementScope,
                        measurable as Placeable,
                        p,
                        measureScope.layoutDirection,
                        boxWidth.element,
                        boxHeight.element,
                        measurePolicy.a
                    )
                }
                return Unit
            }
            1 -> {
                val drawScope = p1 as p2.h_2
                // The pixel stroke width is floored; for example, 2.75 becomes 2.0. That same
                // floored value sizes the border stroke, the inset and the check stroke.
                val strokeWidthPx = Math.floor(drawScope.X(s1.o0_2.c).toDouble()).toFloat()
                // The box, border and check colors are read from their State holders on every draw
                // call, so color changes take effect on the next draw.
                val boxColor = ((context as androidx.compose.runtime.State<Any?>).value as androidx.compose.ui.graphics.Color).value.toLong()
                val borderColor = ((plate as androidx.compose.runtime.State<Any?>).value as androidx.compose.ui.graphics.Color).value.toLong()
                val radius = drawScope.X(s1.o0_2.d)
                val halfStrokeWidthPx = strokeWidthPx / 2.0f
                val borderStroke = p2.k_2(strokeWidthPx, 0.0f, 0, 0, null, 30)
                // boxSize is used for both sides of every rectangle below, so the box is always
                // drawn as a square.
                val boxSize = m2.f_2.d(drawScope.g())
                // sameColors picks a single filled rounded rectangle when the box and border
                // colors compare equal. Otherwise, two rectangles are drawn.
                val sameColors = n2.s_2.c(boxColor, borderColor)
                val fill = p2.j_2.b
                if (sameColors) {
                    p2.h_2.x(drawScope, boxColor, 0L, an.d0_2.b(boxSize, boxSize), x7.f_2.b(radius, radius), fill, 226)
                } else {
                    // Fill inside the border, then draw the border stroke on top
                    val innerOffset = sj.u_2.i(strokeWidthPx, strokeWidthPx)
                    // With boxSize 20 and stroke 2, the fill starts at 2,2 and is 16 by 16. Its
                    // corner radius is reduced by the stroke width and clamped at 0.
                    val innerSide = boxSize - 2 * strokeWidthPx
                    val innerSize = an.d0_2.b(innerSide, innerSide)
                    val innerRadius = Math.max(0.0f, radius - strokeWidthPx)
                    p2.h_2.x(drawScope, boxColor, innerOffset, innerSize, x7.f_2.b(innerRadius, innerRadius), fill, 224)
                    // A stroke is centred on its path, so the border rectangle is inset by half a
                    // stroke. With boxSize 20 and stroke 2, it spans 1 to 19, the stroke covers 0
                    // to 2 and 18 to 20, and it meets the fill at 2 and 18.
                    val borderOffset = sj.u_2.i(halfStrokeWidthPx, halfStrokeWidthPx)
                    val borderSide = boxSize - strokeWidthPx
                    val borderSize = an.d0_2.b(borderSide, borderSide)
                    // The border radius shrinks by half a stroke to match the half-stroke inset of
                    // its rectangle.
                    val borderRadius = radius - halfStrokeWidthPx
                    p2.h_2.x(drawScope, borderColor, borderOffset, borderSize, x7.f_2.b(borderRadius, borderRadius), borderStroke, 224)
                }
                val checkColor = ((date as androidx.compose.runtime.State<Any?>).value as androidx.compose.ui.graphics.Color).value.toLong()
                // checkDrawFraction scales how much of the measured check path is drawn, so 0.5
                // draws its first half.
                val checkDrawFraction = ((dateString as androidx.compose.runtime.State<Any?>).value as Number).toFloat()
                // centerShiftFraction is passed with each pair of point fractions to g0.d_2.I0. In
                // every pair, the second value is 0.5.
                val centerShiftFraction = ((recentLog as androidx.compose.runtime.State<Any?>).value as Number).toFloat()
                val drawingCache = extra as s1.k0_2
                // The check stroke is built from the same floored width as the border, with 2 as
                // its third argument where the border uses 0.
                val checkStroke = p2.k_2(strokeWidthPx, 0.0f, 2, 0, null, 26)
                val width = m2.f_2.d(drawScope.g())
                val crossX = g0.d_2.I0(0.4f, 0.5f, centerShiftFraction)
                val crossY = g0.d_2.I0(0.7f, 0.5f, centerShiftFraction)
                val leftY = g0.d_2.I0(0.5f, 0.5f, centerShiftFraction)
                val rightY = g0.d_2.I0(0.3f, 0.5f, centerShiftFraction)
                (drawingCache.a as n2.h_2).e()
                val checkPath = drawingCache.a
                val checkAndroidPath = checkPath as n2.h_2
                // The path coordinates are fractions of width. For width 20, the first x is 4, the
                // last x is 16, and the middle point follows crossX and crossY.
                checkAndroidPath.c(0.2f * width, leftY * width)
                checkAndroidPath.b(crossX * width, crossY * width)
                checkAndroidPath.b(0.8f * width, width * rightY)
                val pathMeasure = drawingCache.b
                val measuredPath: Path?
                if (checkPath != null) {
                    if (checkPath !is n2.h_2) {
                        throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
                    }
                    measuredPath = checkPath.a
                } else {
                    measuredPath = null
                }
                // The false argument leaves the path open, so the measured length covers only the
                // drawn segments and no closing segment.
                pathMeasure.a.setPath(measuredPath, false)
                val pathToDraw = drawingCache.c
                (pathToDraw as n2.h_2).e()
                // Copies the segment from 0 to length times checkDrawFraction into the cleared
                // pathToDraw. For example, a length of 30 with a fraction of 0.4 copies 0 to 12.
                pathMeasure.a(0.0f, pathMeasure.a.length * checkDrawFraction, pathToDraw)
                // Only the partial segment is stroked, so the full check appears only when
                // checkDrawFraction reaches 1.
                p2.h_2.n(drawScope, pathToDraw, checkColor, checkStroke)
                return Unit
            }
            2 -> {
                val semantics = p1 as h3.u_2
                val sheetState = context as s1.l3_2
                val dismissLabel = plate as String
                val expandLabel = date as String
                val collapseLabel = dateString as String
                val onDismiss = recentLog as Function0<*>
                val scope = extra as CoroutineScope
                // The dismiss action wraps onDismiss and is always added. After it, at most one of
                // the expand or collapse actions is added.
                val dismissAction = s1.e2_2(onDismiss, 0)
                val dismissKey = h3.h_2.s
                val dismiss = h3.a_2(dismissLabel, dismissAction)
                val config = semantics as h3.i_2
                config.e(dismissKey, dismiss)
                val currentValue = sheetState.c.f.value as s1.m3_2
                val partiallyExpanded = s1.m3_2.PartiallyExpanded
                // Expand is offered only while the current value is PartiallyExpanded, and the
                // expand action is built from sheetState and scope.
                if (currentValue == partiallyExpanded) {
                    val expandAction = s1.b2_2(sheetState, scope, sheetState, 2)
                    config.e(h3.h_2.q, h3.a_2(expandLabel, expandAction))
                } else if (sheetState.c.d().a.containsKey(partiallyExpanded)) {
                    val collapseAction = s1.u_2(2, sheetState, scope)
                    config.e(h3.h_2.r, h3.a_2(collapseLabel, collapseAction))
                }
                return Unit
            }
            3 -> {
                addLogs(p1 as bo.a_2)
                return Unit
            }
            4 -> {
                addLogs(p1 as bo.a_2)
                return Unit
            }
            else -> {
                val change = p1 as x2.t_2
                val centerState: androidx.compose.runtime.State<Any?> = plate as androidx.compose.runtime.MutableState<Any?>
                val center = (centerState.value as Offset2).a
                val centerX = m2.c_2.e(center)
                val position = change.c
                // The differences are both squared, so their signs do not change the distance. For
                // example, differences of 30 and 40 give a distance of 50.
                val dx = centerX - m2.c_2.e(position)
                val dy = m2.c_2.d(position) - m2.c_2.d(center)
                val distance = Math.sqrt((dx * dx + dy * dy).toDouble()).toFloat()
                val selectedState = recentLog as androidx.compose.runtime.MutableState<Any?>
                // date holds the inner radius and dateString holds the outer one.
                val innerRadius = ((date as androidx.compose.runtime.MutableState<Any?>).value as Number).toFloat()
                // A touch counts only when it lands on the ring between the inner and outer radius
                selectedState.value = distance <= ((dateString as androidx.compose.runtime.MutableState<Any?>).value as Number).toFloat() && innerRadius <= distance
                // Only a hit stores the hue angle and calls the callback in context with that
                // value truncated to Int, so 123.7 becomes 123. A miss only sets selectedState to
                // false.
                if (selectedState.value as Boolean) {
                    val indexState = extra as androidx.compose.runtime.MutableState<Any?>
                    // The angle is computed from the current center value and the pointer
                    // position, so a moved center is taken into account on the next pointer event.
                    indexState.value = DonutChartUtils.hueAngle((centerState.value as Offset2).a, position)
                    (context as Function1<Any?, Any?>).invoke((indexState.value as Number).toInt())
                }
                return Unit
            }
        }
    }
}
