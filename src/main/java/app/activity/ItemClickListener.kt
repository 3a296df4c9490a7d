/*
 * Handles taps in several lists, with the mode given at construction choosing what target and data
 * are and what a tap does: removing a food from a plate, switching food menu tabs, opening a meal
 * for editing, opening a food's detail, picking and previewing a sound, or picking a unit. Nothing
 * is kept between clicks. Each branch casts target and data to the types it needs, changes the
 * state of the target or its host activity, and refreshes that target's adapter or activity.
 */
package app.activity

import androidx.recyclerview.widget.RecyclerView

import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.activity.food.CommonFoodMenuActivity
import com.ralvotia.calory.activity.food.FoodListingActivity
import com.ralvotia.calory.activity.meal.MealAddActivity
import com.ralvotia.calory.activity.plates.AddPlateActivity
import com.ralvotia.calory.model.foodmodel.FoodModel
import com.ralvotia.calory.model.mealtype.MealType

import app.data.MacroConstants
import app.adapter.FoodAdapter
import app.adapter2.TabMenuAdapter
import app.adapter2.SimpleRowHolder
import app.settings.adapter.SoundAdapter
import app.settings.adapter.RadioTextHolder
import app.settings.adapter.UnitAdapter
import app.settings.adapter.RadioTextAltHolder
import app.meals.MealListAdapter
import app.food2.FoodPlatesFragment

import app.billing.AppConstants
import com.ralvotia.calory.utils.CaloryApplication as AppHolder
import app.billing.BillingUtils
import app.billing.MacroUtils

import unnamed.EventType
import unnamed.AdPlacement

import app.helpers.CaloryUtils as CaloryUtilsHelper

class ItemClickListener : android.view.View.OnClickListener {
    /**
     * Chooses the branch of onClick: 0 to 4 each have their own branch, and any other value falls
     * through to the unit branch.
     */
    val mode: Int
    /**
     * Index of the tapped row, used directly as a list index in modes 0 and 4 and in the unit
     * branch, so it must lie inside those lists when the tap happens.
     */
    val position: Int
    /**
     * Cast to a different type in each mode; if the value does not match that type, the click
     * throws ClassCastException.
     */
    val target: Any?
    val data: Any?

    constructor(target: RecyclerView.Adapter<*>?, data: Any?, position: Int, mode: Int) {
        this.mode = mode
        this.target = target
        this.data = data
        this.position = position
    }

    /**
     * Sets the same fields as the adapter constructor, but with position before data and any
     * target type, as mode 0 needs because its target is an activity.
     */
    constructor(target: Any?, position: Int, data: Any?, mode: Int) {
        this.mode = mode
        this.target = target
        this.position = position
        this.data = data
    }

    override fun onClick(view: android.view.View?) {
        when (mode) {
            0 -> {
                val activity = target as AddPlateActivity
                val dialog = data as android.app.Dialog
                val isEdit = activity.isEditMode
                val foods = activity.plateFoods
                // In edit mode the food is copied into pendingFoods before removeAt, because
                // reading it after the removal would give the next row or run past the end.
                if (isEdit) {
                    activity.pendingFoods.add(foods[position])
                    foods.removeAt(position)
                } else {
                    foods.removeAt(position)
                }
                // setItems receives the shortened list, and updateTotals runs last so the totals
                // leave out the removed food.
                val adapter = activity.plateAdapter!!
                adapter.setItems(foods)
                dialog.dismiss()
                activity.updateTotals()
            }
            1 -> {
                val adapter = target as TabMenuAdapter
                val holder = data as SimpleRowHolder
                adapter.selectedIndex = position
                adapter.refreshAll()
                // showIcons decides the host type: true casts the activity to
                // CommonFoodMenuActivity and false to FoodListingActivity, and a host of the other
                // type throws.
                if (adapter.showIcons) {
                    val activity = adapter.activity as CommonFoodMenuActivity
                    activity.hapicPerform(holder.labelView)
                    activity.selectedTabIndex = position
                    // Only positions 0 to 4 are copied into the shared itemIndex. For example,
                    // position 6 with itemIndex 2 scrolls the tab list to 6 but leaves the pager
                    // on page 2.
                    when (position) {
                        0 -> AppConstants.itemIndex = 0
                        1 -> AppConstants.itemIndex = 1
                        2 -> AppConstants.itemIndex = 2
                        3 -> AppConstants.itemIndex = 3
                        4 -> AppConstants.itemIndex = 4
                    }
                    val recycler = activity.tabRecycler!!
                    recycler.e0(position)
                    val pager = activity.viewPager!!
                    pager.setCurrentItem(AppConstants.itemIndex)
                    activity.refreshContent(false)
                    val fragment = activity.currentFragment
                    // For a FoodPlatesFragment with a container and a user who is not pro, the ad
                    // is shown at most once, guarded by adLoaded, and the method returns in both
                    // cases. Pro users, or a null container, reach the hide step.
                    if (fragment != null && fragment is FoodPlatesFragment) {
                        if (fragment.nativeAdContainer != null) {
                            val sp = AppHolder.getAppInstance()
                            if (!BillingUtils.isProUser(sp)) {
                                if (!fragment.adLoaded) {
                                    fragment.nativeAdContainer?.setVisibility(android.view.View.VISIBLE)
                                    val activity = fragment.activity as CommonFoodMenuActivity
                                    activity.showNativeAd(fragment.nativeAdContainer, AdPlacement.FOOD_DATABASE_NATIVE, false)
                                    fragment.adLoaded = true
                                }
                                return
                            }
                        }
                        fragment.nativeAdContainer?.setVisibility(android.view.View.GONE)
                    }
                } else {
                    val activity = adapter.activity as FoodListingActivity
                    activity.hapicPerform(holder.labelView)
                    // Only positions 0 and 1 update itemIndex here, so for any other position the
                    // pager moves to the value left by an earlier tap.
                    when (position) {
                        0 -> AppConstants.itemIndex = 0
                        1 -> AppConstants.itemIndex = 1
                    }
                    val rec = activity.tabRecycler!!
                    rec.e0(position)
                    val vp = activity.viewPager!!
                    vp.setCurrentItem(AppConstants.itemIndex)
                }
            }
            2 -> {
                val adapter = target as MealListAdapter
                val meal = data as MealType
                // The meal whose id equals defaultMealId is never opened. Any other meal starts
                // MealAddActivity with the meal under "mealObj" and the row index under
                // "position".
                if (meal.getMeal_uniqueId() != MacroConstants.defaultMealId) {
                    val ctx = adapter.context!!
                    val intent = android.content.Intent(ctx, MealAddActivity::class.java)
                    intent.putExtra("mealObj", meal)
                    intent.putExtra("position", position)
                    ctx.startActivity(intent)
                }
            }
            3 -> {
                val adapter = target as FoodAdapter
                val food = data as FoodModel
                // The cast is to a nullable type, so a null host skips openFoodDetail, while a
                // non-null host of another type throws.
                val activity = adapter.activity as AddPlateActivity?
                activity?.openFoodDetail(food, position)
            }
            4 -> {
                val adapter = target as SoundAdapter
                val holder = data as RadioTextHolder
                val act = adapter.activity as BaseActivity
                act.performHapticIfEnabled(holder.container)
                // The selection and redraw happen before the try, so the row shows as chosen even
                // if saving or playback fails later.
                adapter.selectedPosition = position
                adapter.refreshItems()
                val soundName = adapter.items[position] as String
                val musicSoundActivity = adapter.soundActivity!!
                try {
                    val app = musicSoundActivity.caloryApplication!!
                    val sp = app.prefs!!
                    val editor = sp.edit()
                    editor.putString("sound_name", soundName)
                    editor.apply()
                    // The first tap creates a player. On a later tap, if the check on currentSound
                    // and the new name holds, the player is stopped and released, currentSound is
                    // cleared and the method returns in silence. Otherwise the old player is
                    // released and replaced so a new source can be set.
                    if (musicSoundActivity.mediaPlayer == null) {
                        musicSoundActivity.mediaPlayer = android.media.MediaPlayer()
                    } else {
                        if (ym.n_2.k0(musicSoundActivity.currentSound, soundName, false)) {
                            musicSoundActivity.mediaPlayer!!.stop()
                            musicSoundActivity.mediaPlayer!!.release()
                            musicSoundActivity.mediaPlayer = null
                            musicSoundActivity.currentSound = ""
                            return
                        } else if (musicSoundActivity.mediaPlayer != null) {
                            musicSoundActivity.mediaPlayer!!.release()
                            musicSoundActivity.mediaPlayer = android.media.MediaPlayer()
                        }
                    }
                    musicSoundActivity.currentSound = soundName
                    val assets = musicSoundActivity.assets
                    val applicationString = musicSoundActivity.caloryApplication!!
                    // The asset path is "sound/" plus the result of getSoundName plus ".m4a", not
                    // built from soundName directly.
                    val soundDirName = CaloryUtilsHelper.getSoundName(applicationString)
                    val descriptor = assets.openFd("sound/" + soundDirName + ".m4a")
                    val offset = descriptor.startOffset
                    val length = descriptor.length
                    // A failed setDataSource is only logged, and the descriptor is still closed in
                    // finally. Any throw from prepare or start then lands in the outer catch.
                    try {
                        musicSoundActivity.mediaPlayer!!.setDataSource(descriptor.fileDescriptor, offset, length)
                    } catch (exception: Exception) {
                        android.util.Log.e("MUSIC SERVICE", "Error setting data source", exception)
                    } finally {
                        descriptor.close()
                    }
                    musicSoundActivity.mediaPlayer!!.prepare()
                    musicSoundActivity.mediaPlayer!!.start()
                    musicSoundActivity.mediaPlayer!!.setVolume(2.0f, 2.0f)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
            else -> {
                val adapter = target as UnitAdapter
                val holder = data as RadioTextAltHolder
                val act = adapter.activity as BaseActivity
                act.performHapticIfEnabled(holder.container)
                adapter.selectedPosition = position
                adapter.refreshItems()
                val unit = adapter.items[position] as String
                val unitActivity = adapter.unitActivity!!
                // The lists are tried in the order calorie, weight, water, height, and the first
                // that contains the unit decides where it is saved. A unit found in none of them
                // only changes the row selection.
                if (unitActivity.calorieUnits.contains(unit)) {
                    val filterViewModel = unitActivity.caloryApplication!!
                    // The calorie, weight and water branches each call notifyChanged with their
                    // matching key afterwards, while the height branch saves without it.
                    com.google.android.gms.internal.ads.a_2.m(filterViewModel.preferences, "calorieUnit", unit)
                    val f = unitActivity.caloryApplication!!
                    AppConstants.notifyChanged(AppConstants.calorieUnitKey, f)
                } else if (unitActivity.weightUnits.contains(unit)) {
                    val f = unitActivity.caloryApplication!!
                    CaloryUtilsHelper.saveWeightUnit(unit, f)
                    val unitActivity2 = unitActivity.caloryApplication!!
                    AppConstants.notifyChanged(AppConstants.weightUnitKey, unitActivity2)
                } else if (unitActivity.waterUnits.contains(unit)) {
                    val f = unitActivity.caloryApplication!!
                    CaloryUtilsHelper.saveWaterUnit(unit, f)
                    val unitActivity2 = unitActivity.caloryApplication!!
                    AppConstants.notifyChanged(AppConstants.waterUnitKey, unitActivity2)
                } else if (unitActivity.heightUnits.contains(unit)) {
                    CaloryUtilsHelper.saveHeightUnit(unit, unitActivity.caloryApplication!!)
                }
            }
        }
    }
}
