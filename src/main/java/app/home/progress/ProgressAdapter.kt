/*
 * Binds a list of HomeBottomModel items into a RecyclerView with two row kinds: a summary row
 * (view type 0) with formatted energy values, a percent label and an animated progress bar, and a
 * grid cell for every other item showing value, unit, name and percent of goal. getItemViewType
 * chooses the kind, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder casts the holder by that same type, so the three must stay in agreement. The
 * summary row reads shared values from AppConstants and writes retryCount back.
 */
package app.home.progress

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.background.task.MacroValueFormatter
import app.billing.AppConstants
import app.billing.FatSecretUtils
import app.billing.NutritionConstants
import app.calory.util.CaloryUtils
import app.http.method.StringFormatter
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.MainActivity
import com.ralvotia.calory.model.macro.HomeBottomModel
import java.util.ArrayList
import numeric.CoroutineLauncher

class ProgressAdapter(private val act: MainActivity, private val listdata: ArrayList<HomeBottomModel>, val indicatorColor : Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Grid cells use view type 1 and the summary row uses 0; onCreateViewHolder and
     * onBindViewHolder both treat anything other than 0 as a grid cell.
     */
    private val gridviewType = 1
    private val inflater: LayoutInflater
    val activity: Activity = act

    init {
        this.inflater = LayoutInflater.from(act)
    }

    override fun getItemCount() = listdata.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val bottomModel = listdata[position]
        if (holder.itemViewType == 0){

            val linearHolder = holder as SummaryViewHolder

            val currentValue = "${CaloryUtils.formatEnergy(AppConstants.weightStep,
                FatSecretUtils.getAppInstance(), true)}"
            linearHolder.titleView.text = currentValue

            // The second line shows the item's goalvalue minus AppConstants.weightStep, truncated
            // to Int before formatting; for example, a goal of 2000.7 with weightStep 500 shows
            // the formatted value of 1500.
            val str2 = StringFormatter.join(" ", CaloryUtils.formatEnergy((listdata[position].goalvalue-AppConstants.weightStep).toInt(), FatSecretUtils.getAppInstance(), true), )
            linearHolder.targetView.text = str2
            linearHolder.amountView.text = AppConstants.consumedPercent.toString()+"%"


            // The bar animates from the last shown percent to the current one, and retryCount is
            // then set to that value, so the next bind starts from it; for example, 40 to 65 now,
            // then 65 onward next time.
            val animation: ObjectAnimator = ObjectAnimator.ofInt(linearHolder.progressBar,"progress", AppConstants.retryCount, AppConstants.consumedPercent)
            CaloryUtils.startAnimation(animation)
            AppConstants.retryCount = AppConstants.consumedPercent

        }else
        {
            val viewHolder = holder as NutrientViewHolder
            val params = viewHolder.container.layoutParams
            val wm = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wm.defaultDisplay
            val size = Point()
            display.getSize(size)
            // Each grid cell takes a third of the screen width after removing the _30sdp margin;
            // for example, a 1080px screen with a 90px margin gives 990 / 3 = 330px.
            val width = size.x - activity.resources.getDimensionPixelSize(R.dimen._30sdp)
            val autoWidth = width / 3
            params.width = autoWidth
            val str2 = MacroValueFormatter.macroValueText(listdata[position], false)
            viewHolder.valueView.text = str2
            // Items of caloryType 3 show the unit system name instead of the macro type's display
            // name.
            val str1 = if (bottomModel.caloryType == 3) {
                FatSecretUtils.getUnitSystemName()
            }else {
                listdata[position].macroType.displayName()
            }
            viewHolder.unitView.text = str1

            val str = listdata[position].name
            viewHolder.nameView.text = str

            val bgColor = ContextCompat.getColor(act, R.color.color_white_smokw)

            viewHolder.progress.trackColor = bgColor

            viewHolder.progress.setIndicatorColor(indicatorColor)

            // A zero or negative goal gives 0 so there is no division by zero; for example, 50
            // consumed of a 200 goal gives 0.25, and 25.0 goes to percentValue.
            var value = if (bottomModel.goalvalue <= 0.0) 0.0 else bottomModel.consumeValue / bottomModel.goalvalue
            val precent = CoroutineLauncher.percentValue(value*100)
            viewHolder.progress.setProgress(precent,false)
            viewHolder.percentView.text = precent.toString()+"%"
        }

    }

    /**
     * Only caloryType 1 items whose isMacroActive is not true (false or null) get the summary row;
     * caloryType 1 items with isMacroActive true and all other types become grid cells.
     */
    override fun getItemViewType(position: Int): Int {
        return if (listdata[position].caloryType == 1) {
            if (listdata[position].isMacroActive == true) gridviewType
            else 0
        }else gridviewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType == 0){
            val view = inflater.inflate(R.layout.adapter_home_progress_linear_view, parent, false)
            val holder = SummaryViewHolder(view)
            holder.mainLayout = view.findViewById(R.id.relative_mainLayout)
            holder.amountView = view.findViewById(R.id.txt_percentage)
            holder.titleView = view.findViewById(R.id.tvconsumeValue)
            holder.targetView = view.findViewById(R.id.tv_remainingValue)
            holder.progressBar = view.findViewById(R.id.progressBar1)
            holder
        }else
        {
            val view = inflater.inflate(R.layout.adapter_home_progress_grid_view,
                parent, false)
            val holder = NutrientViewHolder(view)
            holder.container = view.findViewById<RelativeLayout>(R.id.relative_mainLayout)
            holder.valueView = view.findViewById(R.id.tvconsumeValue)
            holder.unitView = view.findViewById(R.id.tv_unit)
            holder.nameView = view.findViewById(R.id.tv_fieldName)
            holder.percentView = view.findViewById(R.id.tv_percentageValue)
            holder.progress = view.findViewById(R.id.progressBar1)
            holder
        }
    }

}
