/*
 * Serves taps for several screens from one listener class. Each mode casts first and second to
 * fixed types, so a wrong pairing throws ClassCastException on tap. Most modes open a screen or
 * dialog. Mode 1 logs a plate, either directly or through a dialog. The default mode slides a tab
 * indicator and switches the barcode scanner between its two modes.
 */
package app.myfood

import android.animation.ValueAnimator
import android.content.Intent
import android.view.View
import android.view.animation.LinearInterpolator
import com.ralvotia.calory.activity.BaseActivity

// mode selects which screen element this listener serves; first and second are its captured values
class TabClickHandler(
    val mode: Int,
    val first: Any,
    val second: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val activity = first as com.ralvotia.calory.activity.myfoods.MyFoodActivity
                val dialog = second as android.app.Dialog
                activity.exportMyFoods()
                dialog.dismiss()
            }
            1 -> {
                val adapter = first as app.adapter2.PlateMenuAdapter
                val plate = second as com.ralvotia.calory.model.plate.Plate
                val activity = adapter.menuActivity
                // While ReminderState.enabled is set, logging goes through the default log-food
                // dialog with DispatchAction(19, adapter, plate); otherwise the plate is logged at
                // once.
                if (app.background.task.ReminderState.enabled) {
                    val action = app.ui.log.DispatchAction(19, adapter, plate)
                    com.ralvotia.calory.activity.BaseActivity.showLogFoodDialogDefault(activity, action)
                } else {
                    activity.logPlate(plate)
                }
            }
            2 -> {
                val adapter = first as app.adapter2.AutoSuggestionAdapter
                val listener = adapter.listener
                val s = second as String
                listener.onSuggestionClick(s)
            }
            3 -> {
                val activity = second as app.calory.journal.MealLogAdapter
                val item = first as com.ralvotia.calory.model.history.HistoryDayRow
                // The row's host must be a MainActivity or this cast throws; its selected date
                // goes into pendingMessage before either sheet opens. caloryType 1 opens the
                // bottom sheet for the row's meal category with water mode off. Any other value
                // opens an AddLogDialog preset to that category in water mode.
                app.billing.AppConstants.pendingMessage = (activity.activity as com.ralvotia.calory.activity.MainActivity).selectedDate
                if (item.caloryType == 1) {
                    BaseActivity.showBottomSheet(activity.activity, app.billing.AppConstants.layoutFirst, true, false, true, item.mealCategory, 4)
                } else {
                    val fragment = activity.activity
                    val dialog = app.calory.sheet.AddLogDialog()
                    dialog.logType = app.billing.AppConstants.layoutFirst
                    dialog.hasPreset = true
                    dialog.isWaterMode = true
                    dialog.mealCategory = item.mealCategory
                    dialog.fromSummary = true
                    dialog.show(fragment.getSupportFragmentManager(), dialog.getTag())
                }
            }
            4 -> {
                val obj = first as com.ralvotia.calory.model.macro.MacroObject
                val adapter = second as app.macro.MacroAdapter
                val activity = adapter.listing
                // macroType 10 opens water tracking without extras, and every other macro opens
                // the editor with the object under "macroObj"; both go through the activity's
                // resultLauncher.
                if (obj.macroType == 10) {
                    val intent = Intent(activity!!, com.ralvotia.calory.activity.water.WaterTrackingActivity::class.java)
                    activity.resultLauncher.launch(intent)
                } else {
                    val intent = Intent(activity!!, com.ralvotia.calory.jetpack.activity.macro.MacroEditActivity::class.java)
                    intent.putExtra("macroObj", obj)
                    activity.resultLauncher.launch(intent)
                }
            }
            5 -> {
                val adapter = first as app.recipe.adapters.RecipeListAdapter
                val recipe = second as com.ralvotia.calory.model.recipes.RecipeSearchModel.Recipe
                val activity = adapter.activity
                val intent = Intent(activity, com.ralvotia.calory.activity.recipe.RecipeDetailActivity::class.java)
                // Builds a FoodMenuItem from the recipe for the detail screen, with an empty
                // brand, calories taken from recipeNutrition (which must be non-null) and
                // dataSource 8.
                val model = com.ralvotia.calory.model.foodmodel.FoodMenuItem()
                model.food_name = recipe.recipeName
                model.food_brand_name = ""
                model.imageName = recipe.recipeImage
                model.caloryWithGramsAttributeStr = recipe.recipeNutrition!!.calories
                model.descAttrStr = recipe.recipeDescription
                model.foodIdentifier = recipe.recipeId
                model.dataSource = 8
                // Sets the detail screen's shared isDirty and scaleFactor before launch, so it
                // opens unedited at scale 1.0 whatever an earlier visit left there.
                com.ralvotia.calory.activity.recipe.RecipeDetailActivity.isDirty = false
                com.ralvotia.calory.activity.recipe.RecipeDetailActivity.scaleFactor = 1.0
                intent.putExtra("foodMenuObj", model)
                activity.startActivity(intent)
            }
            6 -> {
                val adapter = first as app.recipe.adapters.IngredientListAdapter
                val ingredient = second as com.ralvotia.calory.model.recipes.RecipeDetail.Ingredient
                val activity = adapter.activity
                val model = com.ralvotia.calory.model.foodmodel.FoodBasicInfo.getFatRecipeFoodBasicInfo(ingredient)
                val intent = Intent(activity, com.ralvotia.calory.jetpack.activity.food.FoodDetailsJetpackActivity::class.java)
                model.setServingText("")
                // Turns on MyFood's companion-level isDisabledUserInteraction before the details
                // screen opens; the flag stays set after this listener returns.
                com.ralvotia.calory.model.myfood.MyFood.setDisabledUserInteraction(true)
                intent.putExtra("foodObj", model)
                activity.startActivity(intent)
            }
            7 -> {
                val adapter = first as app.settings.adapter.MoreAppsAdapter
                val item = second as com.ralvotia.calory.model.common.MoreAppsModel
                val activity = adapter.activity
                // Opens the app's Play Store page by package name with an ACTION_VIEW intent; the
                // adapter's activity must be non-null.
                val intent = Intent("android.intent.action.VIEW")
                intent.setData(android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + item.packageName))
                activity!!.startActivity(intent)
            }
            else -> {
                val layout = first as com.ralvotia.calory.customui.FrTabScanLinearLayout
                val item = second as com.ralvotia.calory.view.CustomeTextView
                // Slides the indicator from its current left edge to the tapped tab's left over
                // 200 ms. If the tapped tab lies right of the selection, width is the current
                // indicator width; otherwise it is the tapped tab's own width. Example: with the
                // selection at 150 to 250, a tab at 300 to 420 gives 100, and a tab at 0 to 120
                // gives 120.
                val left = v.left.toFloat()
                val right = v.right.toFloat()
                val selection = layout.leftSelection
                // A mutable box, so the update dispatcher below holds the same width object that
                // is filled here.
                val width = kotlin.jvm.internal.Ref.FloatRef()
                if (left > selection) {
                    width.element = layout.rightSelection - selection
                } else {
                    width.element = right - left
                }
                val animator = ValueAnimator.ofFloat(selection, left)
                animator.addListener(tab.TabAnimatorListener(layout, item))
                animator.addUpdateListener(app.ui.util.AnimatorUpdateDispatcher(1, layout, width))
                animator.setDuration(200L)
                animator.setInterpolator(LinearInterpolator())
                animator.start()
                // Only a BarcodeScanActivity listener is handled. A tab tagged exactly "Barcode"
                // selects barcode mode; any other tag, or none (which reads as "null"), selects
                // the other mode. The choice is saved under "isBarcode" with apply(), which writes
                // asynchronously.
                val listener = layout.tabClickListener
                if (listener != null) {
                    val name = "" + v.tag
                    val activity = listener as com.ralvotia.calory.activity.food.BarcodeScanActivity
                    val isBarcode = name == "Barcode"
                    activity.updateLayoutForMode(isBarcode)
                    val app = activity.app
                    app!!.prefs!!.edit().putBoolean("isBarcode", isBarcode).apply()
                }
            }
        }
    }
}

/** The add-log sheet with a preset meal: the row's trailing value (4) is not read by the sheet. */
private fun BaseActivity.Companion.showBottomSheet(
    context: BaseActivity, type: Int, flagE: Boolean, isWaterMode: Boolean, fromSummary: Boolean, pendingA: Int,
    @Suppress("UNUSED_PARAMETER") trailing: Int
) = showBottomSheet(context, type, flagE, isWaterMode, fromSummary, pendingA)

/** The dialog's preset meal: flagE says one is set, pendingA is its category. */
private var app.calory.sheet.AddLogDialog.hasPreset: Boolean
    get() = flagE
    set(value) { flagE = value }

private var app.calory.sheet.AddLogDialog.mealCategory: Int
    get() = pendingA
    set(value) { pendingA = value }

private val app.macro.MacroAdapter.listing get() = listing_activity

private fun com.ralvotia.calory.model.foodmodel.FoodBasicInfo.setServingText(text: String) { servingText = text }

/**
 * A companion property, so one value is shared by every reader of MyFood.
 */
private fun com.ralvotia.calory.model.myfood.MyFood.Companion.setDisabledUserInteraction(disabled: Boolean) { isDisabledUserInteraction = disabled }
