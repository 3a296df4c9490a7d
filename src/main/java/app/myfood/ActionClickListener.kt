/*
 * Routes one click from a list row or dialog button to one of a dozen actions, chosen by the
 * integer ac_type. Each branch casts the three untyped slots to the exact types it expects, so
 * whoever builds the listener must pair the type code with matching objects or the click throws
 * ClassCastException. Most branches give haptic feedback, then open food details through an
 * activity result launcher, open a sheet or screen, or hand data to an adapter's listener or
 * callback. The private extension properties at the end expose adapter and screen members under
 * the names these branches read.
 */
package app.myfood

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MealViewHolder
import app.adapter.PlateViewHolder
import app.adapter.PlatesAdapter
import app.adapter2.ImageCardHolder as FoodItemHolder
import app.adapter2.FoodListAdapter
import app.adapter2.FoodListAdapter2
import app.adapter2.FoodMenuAdapter
import app.adapter2.HeaderAdHolder
import app.analytics2.ScanBarcodeFunnel
import app.background.task.ReminderState
import app.billing.BillingUtils
import app.billing.ConfigHolder
import app.billing.FatSecretUtils
import app.calory.sheet.ThemeColorSheet
import app.calory.sheet.WaterPresetEditSheet
import app.calory.tasks.ReminderSaveAction
import app.meals.MealTypeSelectAdapter
import app.settings.adapter.FoodEntryHolder
import app.settings.adapter.IconRowHolder
import app.settings.adapter.ReminderAdapter
import app.settings.adapter.PlatesAdapter as SettingsPlatesAdapter
import app.settings.adapter.SwitchRowHolder
import app.settings.adapter.ThemeColorAdapter
import app.ui.log.DispatchAction
import app.tasks.DispatchLambda
import adapter.DetailViewHolder
import adapter.SimpleViewHolder
import adapter.WaterPresetAdapter
import adapter.WaterPresetListAdapter
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.activity.food.BarcodeScanActivity
import com.ralvotia.calory.activity.food.CommonFoodMenuActivity
import com.ralvotia.calory.activity.food.FoodListingActivity
import com.ralvotia.calory.activity.myfoods.MyFoodActivity
import com.ralvotia.calory.activity.plates.AddPlateActivity
import com.ralvotia.calory.activity.premium.PremiumDemoActivity
import com.ralvotia.calory.activity.settings.NotificationReminderActivity
import com.ralvotia.calory.activity.settings.ProfileActivity
import com.ralvotia.calory.jetpack.activity.food.FoodDetailsJetpackActivity
import com.ralvotia.calory.model.common.ThemeModel
import com.ralvotia.calory.model.foodmodel.FoodBasicInfo
import com.ralvotia.calory.model.foodmodel.FoodMenuItem
import com.ralvotia.calory.model.jsonmodel.Food
import com.ralvotia.calory.model.myfood.MyFood
import com.ralvotia.calory.model.plate.Plate
import com.ralvotia.calory.model.reminder.ReminderModel
import com.ralvotia.calory.model.waterPreset.WaterPreset
import com.ralvotia.calory.view.CustomeTextView
import app.async.CoroutineUtils
import kotlin.jvm.internal.Ref
import unnamed.FoodListingType
import unnamed.ThemeColor

/**
 * Click handler shared by several screens and adapters; [ac_type] selects the action
 * and [f], [s] and [t] carry the objects that action works on.
 */
class ActionClickListener(
    val f        : Any?,
    val s        : Any?,
    val t        : Any?,
    val ac_type  : Int
) : View.OnClickListener {

    /**
     * Takes the arguments as (activity, dialog, model) but stores the model in s and the dialog in
     * t with type 1, the slot order that branch 1 casts back.
     */
    constructor(
        activity: NotificationReminderActivity,
        dialog: Dialog,
        model: ReminderModel
    ) : this(activity, model, dialog, 1)

    /**
     * Each branch runs its action and returns, so nothing follows the when; a wrong pairing of
     * type code and slot objects fails at the first cast, before any side effect of that branch.
     */
    override fun onClick(v: View) {
        when (ac_type) {
            // Opens the chosen food on the my-foods screen before dismissing the dialog that
            // offered it.
            0 -> {
                val activity = f as MyFoodActivity
                val foodObj = s as MyFood
                val dialog = t as Dialog
                activity.openFood(foodObj)
                dialog.dismiss()
                return
            }

            1 -> {
                val activity = f as NotificationReminderActivity
                val dialog = t as Dialog
                val model = s as ReminderModel
                // Saving runs as an action launched through CoroutineUtils with the activity, and
                // the dialog is dismissed straight after the launch call.
                val save = ReminderSaveAction(model, activity)
                CoroutineUtils.launchAction(activity, save)
                dialog.dismiss()
                return
            }

            2 -> {
                val act = f as ProfileActivity
                val cus = s as CustomeTextView
                val dialog = t as AlertDialog
                // Haptic feedback uses the tapped text view before the alert closes.
                act.hapicPerform(cus)
                dialog.dismiss()
                return
            }

            3 -> {

                val f = f as FoodMenuAdapter
                val foodItem = s as FoodMenuItem
                val something = t as String
                // The listing type's ordinal decides which activity f.activity is cast to: 0 is
                // the common food menu, 1 the food listing and 2 the premium demo; any other
                // ordinal does nothing. For example, ordinal 1 opens details with only the food
                // object, without date or meal extras.
                when (f.listingType.ordinal) {
                    0 -> {
                        val fac = f.activity as CommonFoodMenuActivity
                        val gp = f.listMode
                        val fbi = FoodBasicInfo.getFoodBasicInfo(foodItem,gp)
                        val i = Intent(fac, FoodDetailsJetpackActivity::class.java)
                        // The string from t becomes the serving text on the built info; this
                        // branch sets it in every case, while branches 4 and 5 never do.
                        fbi.servingText = something
                        i.putExtra("foodObj", fbi)
                        i.putExtra("selectedDate", fac.selectedDate)
                        i.putExtra("selectedMealCategory", fac.selectedMealCategory)
                        // Date and meal category travel with the food so the detail screen knows
                        // which day and meal it belongs to; the result comes back through
                        // detailsLauncher, which on this screen is myFoodLauncher.
                        fac.detailsLauncher.launch(i)
                    }
                    1 -> {
                        val fac = f.activity as FoodListingActivity
                        val gp = f.listMode
                        val fbi = FoodBasicInfo.getFoodBasicInfo(foodItem,gp)

                        val i = Intent(fac, FoodDetailsJetpackActivity::class.java)
                        fbi.servingText = something
                        i.putExtra("foodObj", fbi)
                        fac.detailsLauncher.launch(i)
                    }
                    2 -> {
                        val fac = f.activity as PremiumDemoActivity
                        val gp = f.listMode
                        val fbi = FoodBasicInfo.getFoodBasicInfo(foodItem,gp)

                        val i = Intent(fac, FoodDetailsJetpackActivity::class.java)
                        fbi.servingText = something
                        i.putExtra("foodObj", fbi)
                        // The demo screen starts details with startActivity, so no result returns
                        // to it.
                        fac.startActivity(i)
                    }
                }
                return
            }

            4 -> {
                val f = f as FoodListAdapter
                val foodItem = s as FoodMenuItem
                val holder = t as RecyclerView.ViewHolder
                val gp = f.mode
                val act = f.activity
                val order: FoodListingType = f.listingType
                // Enum entries are compared by identity; a listing type other than these two
                // leaves the click without effect.
                if (order === FoodListingType.CommonFoodActivity) {
                    val fac = act as CommonFoodMenuActivity
                    val foodImage = (holder as FoodItemHolder).foodImage
                    val fbi = FoodBasicInfo.getFoodBasicInfo(foodItem, gp)

                    val intent = Intent(fac, FoodDetailsJetpackActivity::class.java)

                    intent.putExtra("foodObj", fbi)
                    intent.putExtra("selectedDate", fac.selectedDate)
                    intent.putExtra(
                        "selectedMealCategory",
                        fac.selectedMealCategory
                    )
                    fac.detailsLauncher.launch(intent)
                } else if (order === FoodListingType.FoodListing) {
                    val fac = act as FoodListingActivity
                    val foodImage = (holder as FoodItemHolder).foodImage
                    val fbi = FoodBasicInfo.getFoodBasicInfo(foodItem, gp)

                    val intent = Intent(fac, FoodDetailsJetpackActivity::class.java)

                    intent.putExtra("foodObj", fbi)
                    fac.detailsLauncher.launch(intent)
                }
                return
            }

            // A null activity or a menu type other than 0 or 1 makes the click do nothing.
            5 -> {
                val f = f as FoodListAdapter2
                val foodItem = s as Food
                val holder = t as HeaderAdHolder


                val fac = f.activity
                if (fac != null) {
                    val pos = f.selectedPosition
                    val type = f.menuType
                    if (type == 1) {
                        val fac = fac as FoodListingActivity
                        // The adapter's selected position is force-unwrapped, so a null position
                        // throws here; the same position, not a list mode, is passed when building
                        // the food info.
                        val intValue = pos!!
                        val foodImage = holder.foodImage
                        val fbi = FoodBasicInfo.getFoodBasicInfo(foodItem, intValue)

                        val intent =
                            Intent(fac, FoodDetailsJetpackActivity::class.java)
                        intent.putExtra("foodObj", fbi)
                        fac.detailsLauncher.launch(intent)
                    } else if (type == 0) {
                        val fac = fac as CommonFoodMenuActivity
                        val intValue = pos!!
                        val foodImage = holder.foodImage
                        val fbi = FoodBasicInfo.getFoodBasicInfo(foodItem, intValue)

                        val intent =
                            Intent(fac, FoodDetailsJetpackActivity::class.java)
                        intent.putExtra("foodObj", fbi)
                        intent.putExtra("selectedDate", fac.selectedDate)
                        intent.putExtra(
                            "selectedMealCategory",
                            fac.selectedMealCategory
                        )
                        fac.detailsLauncher.launch(intent)
                    }
                }
                return
            }

            6 -> {

                // Haptic feedback first, then either a log-food dialog, when ReminderState is
                // enabled, or an immediate save of the plate through the adapter's listener, which
                // must not be null.
                val prob1 = f as PlatesAdapter
                val m = s as MealViewHolder
                val plate = t as Plate
                val act = prob1.activity as BaseActivity
                act.performHapticIfEnabled(m.frame)
                if (ReminderState.enabled) {
                    // The yes step is a DispatchAction built with code 21 over the adapter and
                    // plate, and the no step a DispatchLambda with code 20 over the adapter.
                    val name = DispatchAction(21, prob1, plate)
                    val l = DispatchLambda(prob1, 20)
                    act.showLogFoodDialog(name, l)
                } else {
                    val ll = prob1.listener!!
                    ll.savePlate(plate)
                }

                return
            }

            7 -> {
                val holderKey = f as PlatesAdapter
                val m = s as PlateViewHolder
                val plate = t as Plate
                val act = holderKey.activity as BaseActivity
                act.hapicPerform(m.iconText)
                // Three plate kinds: the food directory opens the common food menu, the barcode
                // entry opens the scanner or an offer, and any other plate sets up the water view.
                // Each path reads the adapter's listener with a force-unwrap.
                if (plate.isFoodDirectory) {
                    val llll = holderKey.listener!!
                    llll.j0()
                    val intentl = Intent(llll.activity, CommonFoodMenuActivity::class.java)
                    intentl.putExtra("selectedDate", llll.selectedDate)
                    // Without a meal helper the menu opens with only the date; with one, the meal
                    // at its selected position supplies the category, so that position must be
                    // inside the meals list.
                    val helper: MealTypeSelectAdapter? = llll.mealHelper
                    if (helper != null) {
                        val mealtype = helper.meals[helper.selectedPosition]
                        val category = mealtype.meal_category
                        intentl.putExtra("selectedMealCategory", category)
                    }
                    llll.startActivity(intentl)
                } else if (plate.isBarcodeMenu) {
                    val llll = holderKey.listener!!
                    llll.j0()
                    val activ = llll.activity as BaseActivity
                    val appl = llll.appInstance!!
                    val date = llll.selectedDate
                    // Scanning needs a purchase; without it the yearly offer screen opens with a
                    // barcode-scan funnel.
                    if (BillingUtils.isPurchased(appl)) {
                        // The selected date is stored on the activity before the scanner is
                        // launched through its notificationLauncher.
                        activ.pendingValue = date
                        val intent = Intent(activ, BarcodeScanActivity::class.java)
                        activ.notificationLauncher.launch(intent)
                    } else {
                        BaseActivity.openYearlyOfferScreen(
                            activ,
                        ScanBarcodeFunnel()
                        )
                    }
                } else {
                    val l = holderKey.listener!!
                    l.setupWaterView()
                }
                return
            }

            8 -> {
                // The reminder arrives wrapped in a Ref.ObjectRef, and its current element is read
                // at click time, so a value replaced after the listener was built is still seen.
                val model = f as Ref.ObjectRef<Any?>
                val holderKey = s as ReminderAdapter
                val m = t as RecyclerView.ViewHolder

                val rr = model.element as ReminderModel
                // Default reminders ignore the click; any other reminder opens the time picker
                // tied to the row's title label, which requires the holder to be a
                // SwitchRowHolder.
                if (!(rr.isDefaultReminder)){
                    val reminder = model.element as ReminderModel
                    val title = (m as SwitchRowHolder).title
                    holderKey.reminderActivity.showTimePicker(title,reminder)
                }
                return

            }
            9 -> {

                val adapter = f as ThemeColorAdapter
                val holder = s as IconRowHolder
                val model = t as ThemeModel
                val b = adapter.activity as BaseActivity
                b.hapicPerform(holder.divider)
                val thm = model.themeEnum
                // Blue opens the theme colour sheet instead of applying a theme; every other
                // colour is applied at once. Either way nothing happens when the adapter has no
                // settings activity.
                if (thm === ThemeColor.blue) {
                    val settingsActivity = adapter.settingActivity
                    if (settingsActivity != null) {
                        val sheet = ThemeColorSheet()
                        sheet.show(settingsActivity.supportFragmentManager, sheet.tag)
                    }
                } else {
                    val settingsActivity = adapter.settingActivity
                    settingsActivity?.applyTheme(model.themeEnum)
                }
                return

            }
            10->{
                // Opens the plate editor with the tapped plate, and its result returns through the
                // settings launcher.
                val ad = f as SettingsPlatesAdapter
                val holder = s as FoodEntryHolder
                val plateObject = t as Plate
                val activityyy = ad.activity
                activityyy.performHapticIfEnabled(holder.frame)
                val intent = Intent(activityyy, AddPlateActivity::class.java)
                intent.putExtra("plateObj", plateObject)
                activityyy.settingsLauncher.launch(intent)
                return
            }
            in 11..11 -> {

                // The preset is set on the sheet before show, so the sheet opens already holding
                // the preset being edited.
                val f = f as WaterPresetAdapter
                val holder = s as DetailViewHolder
                val model = t as WaterPreset
                val b = f.activity as BaseActivity
                b.performHapticIfEnabled(holder.rowLayout)
                val sheet = WaterPresetEditSheet()
                sheet.preset = model
                sheet.show(b.supportFragmentManager, sheet.tag)
                return

            }
            else -> {
                // This branch handles every other ac_type, including values above 11 and negative
                // ones, so it expects a WaterPresetListAdapter in f.
                val holder = f as WaterPresetListAdapter
                val m = s as SimpleViewHolder
                val model = t as WaterPreset
                val b = holder.activity as BaseActivity
                b.performHapticIfEnabled(m.rowLayout)
                val a = ConfigHolder.defaults
                val value = model.value
                val i = FatSecretUtils.getStoredInt()
                // The preset's value is scaled with the stored int through the config defaults
                // before it reaches the callback. A missing callback throws at the force-unwrap.
                val goal = a.scaleVolume(i, value)
                val calory = holder.callback!!
                calory.addWaterAmount(goal)
                return
            }
        }
    }
}

// The adapters' and screens' members under the names these clicks use.
private val FoodItemHolder.foodImage get() = imageView
private val FoodMenuAdapter.listingType get() = type
/**
 * The force-unwrap runs on each access, so a list adapter without a listing type throws when one
 * of its rows is clicked.
 */
private val FoodListAdapter.listingType: FoodListingType get() = mFoodListingType!!
private val FoodListAdapter.mode get() = screenMode
private val FoodListAdapter.activity get() = mActivity
private val MealTypeSelectAdapter.meals get() = data
private val SwitchRowHolder.title get() = label

/** A food opened from the food menu comes back to its food-detail result (logged or added to my foods). */
private val CommonFoodMenuActivity.detailsLauncher get() = myFoodLauncher

/** The log-food dialog's no step is a DispatchLambda, whose result is not used. */
private fun BaseActivity.showLogFoodDialog(onYes: () -> Unit, onNo: DispatchLambda) = showLogFoodDialog(onYes) { onNo() }
