/*
 * Packs five unrelated callbacks into one Function1: each public constructor stores a tag, one
 * Boolean and up to three objects in the shared fields, and invoke switches on the tag to cast
 * those fields back to the types that constructor took. Tag 1 passes a value to a list of
 * listeners. Tag 2 draws a constant when a condition holds. Tag 3 schedules reloads after a food
 * entry is stored. Tag 4 rewrites a log row in SQLite and pushes it to Health Connect. Any other
 * tag binds a native ad into a view binding. The argument invoke expects also depends on the tag,
 * so a caller must pass what that branch casts to, or it gets a ClassCastException.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package app.ui.log

import android.content.ContentValues
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.calory.util.CaloryUtils
import app.data.CaloryLogDb
import androidx.viewbinding.ViewBinding as NativeAdBinding
import app.healthconnect.RecordType
import app.theme.ThemeColorHelper
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.caloryLog.CaloryLog
import com.ralvotia.calory.model.foodmodel.FoodModel
import com.ralvotia.calory.utils.CaloryApplication
import com.google.android.gms.ads.nativead.NativeAd
import c3.a
import c3.b
import i1.c
import n2.j
import n2.s
import p2.a
import p2.b
import p2.c
import p2.i0
import p2.x0

class ActionDispatcher
/**
 * Each field's meaning depends on tag, and only the public constructors below call this one, so
 * each branch of invoke relies on the field order its constructor used; for example, tag 4 keeps
 * uniqueId in primary, setting in secondary and rowId in tertiary.
 */
private constructor(@JvmField val tag: Int, @JvmField val flag: Boolean,
                    @JvmField val primary: Any?, @JvmField val secondary: Any?, @JvmField val tertiary: Any?) :
    Function1<Any?, Any> {

    /** Notifies every listener except [except], then [except] itself, and reads [node]. */
    constructor(listeners: ArrayList<*>, except: i1.z_2?, emit: Boolean, node: androidx.compose.runtime.MutableState<Any?>) :
        this(1, emit, listeners, except, node)

    /** Draws [constant] with [scope] after the content when [action] returns true; with [fromThread] the draw is wrapped in a save, transform and restore. */
    constructor(action: Function0<Boolean>, fromThread: Boolean, constant: n2.z_2, scope: androidx.compose.ui.graphics.ColorFilter) :
        this(2, fromThread, constant, scope, action)

    /** Binds [result] into the native ad views. */
    constructor(result: NativeAd?, isChartView: Boolean, context: Context, baseActivity: BaseActivity) :
        this(5, isChartView, result, context, baseActivity)

    /** Updates the stored log row with [uniqueId] from [rowId]; with [isSaveDate] the goal values and Health Connect fields come from the log, else the Health Connect fields are read from the row. */
    constructor(rowId: CaloryLog, setting: CaloryApplication, uniqueId: String, isSaveDate: Boolean) :
        this(4, isSaveDate, uniqueId, setting, rowId)

    /** Unless this is a goal update, schedules a refresh for food entries and requests a reload. */
    constructor(isGoalUpdate: Boolean, dataModel: FoodModel, data: ArrayList<*>, setting: CaloryApplication) :
        this(3, isGoalUpdate, dataModel, data, setting)

    // Every branch returns Unit, which satisfies the Any return type of Function1; a tag outside 1
    // to 4 does not raise an error but falls into the ad branch.
    override fun invoke(value: Any?): Any {
        when (tag) {
            1 -> {
                // This cast is the branch's only use of value; it throws at once if the caller
                // passes another type.
                value as a3.u0_2
                val listeners = primary as List<i1.z_2>
                val except = secondary as i1.z_2?
                val emit = flag
                // The generic cast is unchecked at runtime; only the read of node.value below
                // depends on it.
                val node = tertiary as androidx.compose.runtime.MutableState<Any?>
                for (i in listeners.indices) {
                    val listener = listeners[i]
                    // Reference inequality skips except inside the loop, however often it appears
                    // in listeners, so it is called exactly once, after all the others; any other
                    // listener that appears twice is called twice.
                    if (listener !== except) listener.c(value, emit)
                }
                // A null except means the loop already reached every listener and nothing more is
                // called.
                except?.c(value, emit)
                node.value // read for its side effect only
                return Unit
            }
            2 -> {
                val handle = value as c3.j0_2
                val constant = primary as n2.z_2
                val scope = secondary as androidx.compose.ui.graphics.ColorFilter
                val action = tertiary as Function0<Boolean>
                val fromThread = flag
                // handle.b() runs before action is asked, so it happens even when nothing gets
                // drawn.
                handle.b()
                if (action()) {
                    if (fromThread) {
                        val task = handle.a
                        val orig = task.i0()
                        val saved = task.b
                        val prevW = saved.b()
                        saved.a().j()
                        saved.a.c(-1f, 1f, orig)
                        p2.h_2.x0(handle, constant, 0L, scope, 46)
                        saved.a().s()
                        saved.c(prevW)
                    } else {
                        // Both paths make the same x0 call with 0L and 46; only the surrounding
                        // bracket differs.
                        p2.h_2.x0(handle, constant, 0L, scope, 46)
                    }
                }
                return Unit
            }
            3 -> {
                (value as CaloryLogDb)
                val isGoalUpdate = flag
                val dataModel = primary as FoodModel
                val data = secondary as ArrayList<*>
                val setting = tertiary as CaloryApplication
                // A goal update skips both the delayed data refresh and the reload.
                if (!isGoalUpdate) {
                    // Only entries with caloryType 1 post setting.updateLoadedData to the main
                    // looper about 200 ms later, so it runs on the UI thread with the list
                    // captured at construction.
                    if (dataModel.caloryType == 1) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            setting.updateLoadedData(data)
                        }, 200L)
                    }
                    // This call is made for every non-goal update of any caloryType, at once,
                    // without waiting for the posted refresh.
                    CaloryUtils.reloadWithDelay(true)
                }
                return Unit
            }
            4 -> {
                value as bo.a_2
                val uniqueId = primary as String
                val isSaveDate = flag
                val setting = secondary as CaloryApplication
                val rowId = tertiary as CaloryLog
                // db is only dereferenced with !! at the update, so a null database throws only
                // after the Health Connect columns have been gathered; the query below fetches
                // writableDatabase again on its own.
                val db = setting.dbManager.writableDatabase
                val dbManager = setting.dbManager
                val caloryToDB = dbManager.logFoodTable

                // Columns are filled from rowId so that the update overwrites the stored values
                // with the in-memory log; the unique id is not put, because it is the WHERE key.
                val values = ContentValues()
                values.put(dbManager.logCaloryType, rowId.caloryType)
                values.put(dbManager.logClient, rowId.client)
                values.put(dbManager.logColorName, rowId.color_name)
                values.put(dbManager.logDtMonth, rowId.dtMonth)
                values.put(dbManager.logDtString, rowId.dtString)
                values.put(dbManager.logFieldCaffeine, rowId.field_caffeine)
                values.put(dbManager.logFieldCalcium, rowId.field_calcium)
                values.put(dbManager.logFieldCarbs, rowId.field_carbs)
                values.put(dbManager.logFieldCholesterol, rowId.field_cholesterol)
                values.put(dbManager.logFieldEnergy, rowId.field_energy)
                values.put(dbManager.logFieldFat, rowId.field_fat)
                values.put(dbManager.logFieldFattyAcidsMonounsaturated,rowId.field_fatty_acids_monounsaturated)
                values.put(dbManager.logFieldFattyAcidsPolyunsaturated,rowId.field_fatty_acids_polyunsaturated)
                values.put(dbManager.logFieldFattyAcidsSaturated,rowId.field_fatty_acids_saturated)
                values.put(dbManager.logFieldFattyAcidsTotalTrans,rowId.field_fatty_acids_total_trans)
                values.put(dbManager.logFieldFibre, rowId.field_fibre)
                values.put(dbManager.logFieldFolate, rowId.field_folate)
                values.put(dbManager.logFieldIron, rowId.field_iron)
                values.put(dbManager.logFieldMagnesium, rowId.field_magnesium)
                values.put(dbManager.logFieldNiacin, rowId.field_niacin)
                values.put(dbManager.logFieldPhosphorus, rowId.field_phosphorus)
                values.put(dbManager.logFieldPotassium, rowId.field_potassium)
                values.put(dbManager.logFieldProtein, rowId.field_protein)
                values.put(dbManager.logFieldRiboflavin, rowId.field_riboflavin)
                values.put(dbManager.logFieldSodium, rowId.field_sodium)
                values.put(dbManager.logFieldSugar, rowId.field_sugar)
                values.put(dbManager.logFieldAddedSugars, rowId.field_added_sugars)
                values.put(dbManager.logFieldThiamin, rowId.field_thiamin)
                values.put(dbManager.logFieldVitaminE, rowId.field_vitamin_E)
                values.put(dbManager.logFieldVitaminA, rowId.field_vitaminA)
                values.put(dbManager.logFieldVitaminAIu, rowId.field_vitaminA_IU)
                values.put(dbManager.logFieldVitaminB6, rowId.field_vitaminB6)
                values.put(dbManager.logFieldVitaminB12, rowId.field_vitaminB12)
                values.put(dbManager.logFieldVitaminC, rowId.field_vitaminC)
                values.put(dbManager.logFieldVitaminD, rowId.field_vitaminD)
                values.put(dbManager.logFieldVitaminDD2Plus,rowId.field_vitaminD_D2_plus_D3)
                values.put(dbManager.logFieldVitaminK, rowId.field_vitaminK)
                values.put(dbManager.logFieldWater, rowId.field_water)
                values.put(dbManager.logFieldZinc, rowId.field_zinc)
                values.put(dbManager.logFoodNameValue, rowId.food_name)
                values.put(dbManager.logIconName, rowId.iconName)
                values.put(dbManager.logFoodTypeValue, rowId.foodType)
                values.put(dbManager.logHealthUuid, rowId.healthUUID)
                values.put(dbManager.lastUpdatedDateColumn, rowId.lastUpdatedDate)
                values.put(dbManager.logMealCategory, rowId.mealCategory)
                values.put(dbManager.logNdbno, rowId.ndbno)
                values.put(dbManager.logNixItemId, rowId.nix_item_id)
                values.put(dbManager.logNote, rowId.note)
                values.put(dbManager.logPlateUniqueId, rowId.plate_uniqueId)
                values.put(dbManager.logPlateFoodUniqueId, rowId.plateFoodUniqueId)
                values.put(dbManager.logPlateName, rowId.plateName)
                values.put(dbManager.logRecordId, rowId.record_id)
                values.put(dbManager.logRecordName, rowId.record_name)
                values.put(dbManager.logServingSize, rowId.servingSize)
                values.put(dbManager.logServingSizeEqv, rowId.servingSize_eqv)
                values.put(dbManager.logServingSizeEunit, rowId.servingSize_eunit)
                values.put(dbManager.logServingSizeQty, rowId.servingSize_qty)
                values.put(dbManager.logSource, rowId.source)
                values.put(dbManager.logTimestamp, rowId.timestamp)
                values.put(dbManager.logUsedQuantity, rowId.usedQuantity)
                // Booleans are stored as integers, e.g. isArchived true becomes 1 and false
                // becomes 0.
                values.put(dbManager.logIsArchived, if (rowId.isArchived) 1 else 0)
                values.put(dbManager.logIsSummary, if (rowId.isSummary) 1 else 0)
                values.put(dbManager.logIsBurnedCalorie, if (rowId.isBurnedCalorie) 1 else 0)
                values.put(dbManager.logHealthKitSync, if (rowId.healthKitSync) 1 else 0)
                values.put(dbManager.logIsCloudKitSync, if (rowId.isCloudKitSync) 1 else 0)
                values.put(dbManager.logIsCloudKitUpdate, if (rowId.isCloudKitUpdate) 1 else 0)

                // HC columns:
                val hcSyncCol = dbManager.isHealthConnectSync
                val hcOriginCol = dbManager.healthConnectDataOrigin
                val hcUuidCol = dbManager.healthConnectUuid
                // With isSaveDate the Health Connect fields are taken from rowId as they are;
                // otherwise the stored row's values are used, so an edit whose log object carries
                // other Health Connect fields does not replace the row's existing ones.
                if (isSaveDate) {
                    values.put(hcUuidCol, rowId.healthConnectUUID)
                    values.put(hcOriginCol, rowId.healthConnectDataOrigin)
                    values.put(hcSyncCol, rowId.isHealthConnectSync)
                } else {
                    // These defaults, empty strings and sync 0, are what end up in rowId and the
                    // columns when no row matches uniqueId or the cursor is null.
                    var hcDataOrigin = ""
                    var hcUUID = ""
                    var healthConnectSync = 0
                    // Only uniqueId is bound as a query argument; the column and table names come
                    // from dbManager and are concatenated into the SQL.
                    val cursor = setting.dbManager.writableDatabase!!.rawQuery(
                        "SELECT " + dbManager.isHealthConnectSync + ", " + dbManager.healthConnectUuid + ", " + dbManager.healthConnectDataOrigin + " from " + dbManager.logFoodTable + " WHERE " + dbManager.logUniqueId + " = ?",
                        arrayOf(uniqueId)
                    )

                    if (cursor != null) {
                        if (cursor.count > 0) {
                            // moveToFirst comes before the do-while so the first row is read
                            // before moveToNext is tried; count > 0 guarantees that row exists.
                            cursor.moveToFirst()
                            // the last matching row wins
                            do {
                                hcDataOrigin = cursor.getString(cursor.getColumnIndex(hcOriginCol))
                                hcUUID = cursor.getString(cursor.getColumnIndex(hcUuidCol))
                                healthConnectSync = cursor.getInt(cursor.getColumnIndex(hcSyncCol))
                            } while (cursor.moveToNext())
                        }
                        cursor.close()
                    }
                    // rowId itself is overwritten, so the caller's log object and the Health
                    // Connect check below see the stored values, not the ones it arrived with.
                    rowId.healthConnectUUID = hcUUID
                    rowId.healthConnectDataOrigin = hcDataOrigin
                    rowId.isHealthConnectSync = healthConnectSync
                    values.put(hcUuidCol, rowId.healthConnectUUID)
                    values.put(hcOriginCol, rowId.healthConnectDataOrigin)
                    values.put(hcSyncCol, rowId.isHealthConnectSync)
                }
                // Goal columns are written only with isSaveDate; otherwise they are absent from
                // values, and the update leaves the stored goals unchanged.
                if (isSaveDate) {
                    values.put(dbManager.logGoalValue, rowId.goalValue)
                    values.put(dbManager.logGoalValueCaffeine, rowId.goalValueCaffeine)
                    values.put(dbManager.logGoalValueCarbs, rowId.goalValueCarbs)
                    values.put(dbManager.logGoalValueCholesterol, rowId.goalValueCholesterol)
                    values.put(dbManager.logGoalValueFat, rowId.goalValueFat)
                    values.put(dbManager.logGoalValueFiber, rowId.goalValueFiber)
                    values.put(dbManager.logGoalValueIron, rowId.goalValueIron)
                    values.put(dbManager.logGoalValueNetCarbs, rowId.goalValueNetCarbs)
                    values.put(dbManager.logGoalValuePotassium, rowId.goalValuePotassium)
                    values.put(dbManager.logGoalValueProteins, rowId.goalValueProteins)
                    values.put(dbManager.logGoalValueSodium, rowId.goalValueSodium)
                    values.put(dbManager.logGoalValueSugar, rowId.goalValueSugar)
                    values.put(dbManager.logGoalValueVitaminC, rowId.goalValueVitaminC)
                    values.put(dbManager.logGoalValueVitaminD, rowId.goalValueVitaminD)
                    values.put(dbManager.logGoalValueWater, rowId.goalValueWater)
                    values.put(dbManager.logGoalValueCalcium, rowId.goalValueCalcium)
                }
                // Updates every row whose unique id equals uniqueId; the affected-row count is
                // ignored, so zero matches still go on to the Health Connect step.
                db!!.update(caloryToDB, values, dbManager.logUniqueId + " = ?", arrayOf<String>(uniqueId))

                // Only logs whose Health Connect UUID is non-empty after the steps above are
                // pushed, and only when setting reports Health Connect available.
                if (rowId.healthConnectUUID.isNotEmpty()) {
                    if (setting.isHealthConnectAvailable()) {
                        // caloryType 3 is sent as a water record and any other type as a nutrition
                        // record.
                        if (rowId.caloryType == 3) {
                            // water entries above this amount are not sent
                            if (!(rowId.field_water > 100000.0)) {
                                setting.healthConnectModel!!.updateNutritionRecords(rowId, RecordType.WATER_TYPE)
                            }
                        } else {
                            setting.healthConnectModel!!.updateNutritionRecords(rowId, RecordType.NUTRITION_TYPE)
                        }
                    }
                }
                // Runs after the update and any Health Connect push, whatever their outcome,
                // handing value a LabelUpdater built from isSaveDate, setting and 3.
                lf.a_2.o1(value, LabelUpdater(isSaveDate, setting, 3))
                return Unit
            }
            else -> {
                // Any tag other than 1 to 4 lands here, including 5 from the ad constructor.
                value as NativeAdBinding
                val result = primary as NativeAd?
                if (result != null) {
                    val context = secondary as Context
                    val baseActivity = tertiary as BaseActivity
                    CaloryUtils.logMessage("ShowAds: ", "Calory: ")
                    CaloryUtils.debugLog("IsChartView: " + flag)
                    // flag picks the background: true gives the setting-top drawable, false the
                    // home one.
                    val background = l4.h_2.getDrawable(
                        context,
                        if (flag) R.drawable.rounded_corner_setting_top_color else R.drawable.rounded_corner_home_back_color
                    )
                    value.adBackground.background = background
                    // Each asset view is registered with the NativeAdView, which the Google Mobile
                    // Ads SDK uses to attribute clicks and impressions to those views.
                    val adView = value.nativeAdView
                    adView.mediaView = value.adMedia
                    val headline = value.adHeadline
                    adView.headlineView = headline
                    val body = value.adBody
                    adView.bodyView = body
                    val cta = value.adCallToAction
                    adView.callToActionView = cta
                    val icon = value.adAppIcon
                    adView.iconView = icon
                    val price = value.adPrice
                    adView.priceView = price
                    val rating = value.adStars
                    adView.starRatingView = rating
                    val store = value.adStore
                    adView.storeView = store
                    val adLabel = value.adAdvertiser
                    adView.advertiserView = adLabel
                    val actionBtn = value.relativeActionButton
                    // The action button's background comes from the theme helper rather than the
                    // binding's own drawable.
                    ThemeColorHelper.applyBackgroundDefault(baseActivity,actionBtn, R.drawable.rounded_button_green_color, 20)

                    val headlineText = result.headline
                    val bodyText = result.body
                    val ctaText = result.callToAction
                    val iconDrawable = result.icon
                    val storeText = result.store
                    val priceText = result.price
                    val advText = result.advertiser

                    // Each optional asset is applied only when the ad supplies it; a missing one
                    // leaves whatever text or image the view already held, such as content from an
                    // earlier ad in a reused binding.
                    if (iconDrawable != null) icon.setImageDrawable(iconDrawable.drawable)
                    if (headlineText != null) headline.text = headlineText
                    if (bodyText != null) body.text = bodyText
                    // callToActionView is assigned the same view again when call-to-action text
                    // exists.
                    if (ctaText != null) { cta.text = ctaText; adView.callToActionView = cta }
                    if (priceText != null) price.text = priceText
                    if (storeText != null) store.text = storeText
                    // The Double star rating is converted to Float before it is assigned.
                    if (result.starRating != null) rating.rating = result.starRating!!.toFloat()
                    if (advText != null) adLabel.text = advText

                    // setNativeAd comes last, after every asset view is registered and filled.
                    adView.setNativeAd(result)
                }
                return Unit
            }
        }
    }
}
