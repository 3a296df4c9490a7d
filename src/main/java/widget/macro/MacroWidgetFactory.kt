/*
 * Supplies the rows of a widget list. onDataSetChanged rebuilds items as a calorie row followed by
 * the macro rows, and getViewAt turns one item into a RemoteViews row with a name, an icon, value
 * text and a progress bar. The context and appData fields are never set here and must be assigned
 * before use, since both are read with !!. getCount and getViewAt also need onDataSetChanged to
 * have run first, because items starts as null. Macro rows show their values only when
 * BillingUtils.isPurchased is true; otherwise they show a lock icon and an empty bar.
 */
package widget.macro

import kotlin.math.roundToInt
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import kotlin.NoWhenBranchMatchedException as v_2
import app.billing.BillingUtils
import app.billing.FatSecretUtils
import com.ralvotia.calory.R
import com.ralvotia.calory.model.caloryLog.CaloryLog
import com.ralvotia.calory.model.macro.HomeBottomModel
import com.ralvotia.calory.model.macro.MacroObject
import com.ralvotia.calory.utils.CaloryApplication
import helper.WidgetHelper
import app.data.MacroDao
import app.calory.util.AppStore
import app.calory.util.CaloryUtils
import unnamed.MacroType as MacroUnits
import unnamed.NutritionWeightAdapter as EntryType
import unnamed.MacroType
import app.background.task.MacroValueFormatter
import java.util.ArrayList
import androidx.appcompat.content.res.AppCompatResources

class MacroWidgetFactory() : RemoteViewsService.RemoteViewsFactory {
    @JvmField
    var context: Context? = null
    @JvmField
    var items: ArrayList<Any>? = null
    @JvmField
    var appData: CaloryApplication? = null

    override fun onCreate() {}

    /**
     * items is replaced with a new empty list before loading, so if a later step throws, the
     * factory reports zero rows instead of the earlier data.
     */
    override fun onDataSetChanged() {
        val list = arrayListOf<Any>()
        items = list
        val app = appData!!
        val todayList = WidgetHelper.loadEntries(app)
        val foodList = ArrayList<Any>()
        val calories: ArrayList<CaloryLog> = todayList

        val dailyGoal: Double = AppStore.getSuggestedGoal(app).toDouble()
        var consumeCalories = 0.0

        // Consumed energy is the plain sum of field_energy over the loaded entries; an empty list
        // gives 0.0.
        for (log in calories) {
            consumeCalories += log.field_energy
        }
        val list2 = MacroDao.getActiveMacros(app) as ArrayList<MacroObject>
        val name = CaloryUtils.nutrientLabel(9, app)
        // A goal of zero or below gives progress 0 instead of dividing by it; 1500 consumed
        // against a goal of 2000 gives 0.75.
        val progress = if (!(dailyGoal <= 0.0)) consumeCalories / dailyGoal else 0.0
        // Added first, so position 0 is always the energy row and the macro rows follow from
        // position 1.
        foodList.add(
            HomeBottomModel(
                name,
                consumeCalories,
                dailyGoal,
                1,
                false,
                EntryType.Calory,
                progress.toFloat(),
                MacroType.energy
            )
        )
        val items = HomeBottomModel.processMacroProgressData(list2, calories)
        foodList.addAll(items)
        list.addAll(foodList)

    }

    override fun onDestroy() {}

    override fun getViewAt(position: Int): RemoteViews {

        val applicationContext = FatSecretUtils.getAppInstance()

        val remoteViews: RemoteViews

        // Uses the material row layout on Android 12 and later; both layouts must provide every
        // view id set below.
        if (CaloryApplication.isAndroid12OrLater()) {
            remoteViews = RemoteViews(
                context!!.packageName,
                R.layout.macro_widget_list_row_material
            )
        } else {
            remoteViews = RemoteViews(
                context!!.packageName,
                R.layout.macro_widget_list_row
            )
        }

        // Throws ClassCastException if the item is not a HomeBottomModel, and
        // IndexOutOfBoundsException if position is past the list built by onDataSetChanged.
        val model = items!![position] as HomeBottomModel

        remoteViews.setTextViewText(R.id.tvName, model.name)

        val iconID = model.macroType.iconRes()

        val macroType: MacroType = model.macroType

        // The icon's side in pixels is chosen by the enum ordinal; any ordinal not listed throws
        // NoWhenBranchMatchedException.
        val imageSize = when (macroType.ordinal) {
            0, 2, 8, 10, 14, 15 -> 45
            1, 3, 4, 5, 6, 7, 9, 12, 13, 16 -> 40
            11 -> 30
            else -> throw v_2()
        }

        // If the drawable cannot be loaded it stays null, both draw calls are skipped, and the row
        // gets a transparent bitmap of imageSize.
        val drawable: Drawable? = AppCompatResources.getDrawable(applicationContext, iconID)


        // Create a bitmap with the appropriate size
        val bitmap = Bitmap.createBitmap(imageSize, imageSize, Bitmap.Config.ARGB_8888)

        // Create a Canvas to draw the vector drawable on the bitmap
        val canvas = Canvas(bitmap)

        // Set the bounds of the drawable
        drawable?.setBounds(0, 0, canvas.width, canvas.height)

        // Draw the drawable on the canvas
        drawable?.draw(canvas)

        remoteViews.setImageViewBitmap(R.id.img_macro, bitmap);

        // Calls ImageView.setColorFilter on the row image, which tints the drawn icon white.
        remoteViews.setInt(
            R.id.img_macro,
            "setColorFilter",
            Color.parseColor("#FFFFFF")
        )

        // Progress 0.75 becomes 75 on a bar whose max is 100; values above 1.0 give numbers above
        // 100.
        val progressBar: Int = (model.progress * 100).roundToInt()

        // The energy row shows its consumed value and unit whether or not a purchase exists.
        if (model.macroType === MacroType.energy) {
            remoteViews.setViewVisibility(R.id.linear_goalValue, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.img_lock, View.GONE)

            remoteViews.setTextViewText(
                R.id.tvGoalValue,
                  CaloryUtils.formatEnergy(
                      model.consumeValue,
                      applicationContext,
                      false
                  ) + " " + AppStore.getCalorieUnit(applicationContext)
            )
            remoteViews.setProgressBar(
                R.id.progressBar1,
                100,
                progressBar,
                false
            )

        } else {

            if (BillingUtils.isPurchased(applicationContext)) {


                val macroValue = MacroValueFormatter.macroValueText(model, true)
                val remaining = MacroValueFormatter.macroValueText(model, false)

                remoteViews.setViewVisibility(R.id.linear_goalValue, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.img_lock, View.GONE)


                val remain = MacroUnits.unitLabel(model.macroType.code)
                // The text is remaining, a slash, macroValue and the unit label, followed by a
                // trailing space.
                remoteViews.setTextViewText(R.id.tvGoalValue, "$remaining / $macroValue $remain ")

                remoteViews.setProgressBar(
                    R.id.progressBar1,
                    100,
                    progressBar,
                    false
                )

            } else {
                // Locked rows hide the value text, show a white unlock icon built by WidgetHelper,
                // and set both the bar's max and its progress to 0.
                val context = context!!
                remoteViews.setImageViewBitmap(
                    R.id.img_lock, WidgetHelper.buildIconBitmap(
                        context,
                        applicationContext.getSettingIconByName(applicationContext.getString(R.string.icon_unlock)),
                        Color.parseColor("#FFFFFF"), 16F, 8
                    )
                );

                remoteViews.setViewVisibility(R.id.linear_goalValue, View.GONE)
                remoteViews.setViewVisibility(R.id.img_lock, View.VISIBLE)

                remoteViews.setProgressBar(
                    R.id.progressBar1,
                    0,
                    0,
                    false
                )
            }

        }

        // An empty fill-in intent adds no extras, so a tap on any row sends the collection's
        // pending-intent template as it is.
        val fillInIntent = Intent()
        remoteViews.setOnClickFillInIntent(R.id.linear_mainLayout, fillInIntent)
        return remoteViews

    }

    override fun getCount(): Int {
        return items!!.size
    }

    override fun getLoadingView(): RemoteViews? {
        return null
    }

    /**
     * Both row layouts count as one type, because the Android version check picks the same layout
     * for every row on a given device.
     */
    override fun getViewTypeCount(): Int {
        return 1
    }

    /**
     * Ids are the row positions, and hasStableIds reports them as stable.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }
}
