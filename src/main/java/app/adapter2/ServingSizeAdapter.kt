/*
 * Lists the serving sizes of a food as rows, and one row at a time is selected. The selected row
 * shows a check icon and black text, while the others are gray. Each time the selected row is
 * bound, it sends getSelectedWeight to foodDetailActivity.updateNutrition, so every rebind
 * recomputes the displayed nutrition. A custom-gram row shows an input field. Pressing Done there
 * stores the trimmed text in customGram and reports the new weight. There is no constructor setup:
 * inflater, activity, application, items and foodDetailActivity must all be assigned before the
 * list is laid out, or the non-null assertions below throw.
 */
package app.adapter2

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.activity.food.FoodDetailActivity
import com.ralvotia.calory.model.databasemodel.NutritionWeight
import com.ralvotia.calory.utils.CaloryApplication

import app.calory.util.CaloryUtils

class ServingSizeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set this before rows are created, because onCreateViewHolder asserts it is non-null.
     */
    var inflater: LayoutInflater? = null
    @JvmField
    var activity: BaseActivity? = null
    var application: CaloryApplication? = null
    /**
     * Reading this before assignment, even through getItemCount, throws
     * UninitializedPropertyAccessException. Entries are cast to NutritionWeight.
     */
    lateinit var items: ArrayList<Any>
    @JvmField
    var selectedPosition: Int = 0
    var selectedLabel: String? = null
    @JvmField
    var foodDetailActivity: FoodDetailActivity? = null
    /**
     * Only the values 6 and 7 change how rows are labelled. Any other value uses the default
     * layout.
     */
    var mode: Int = 0
    @JvmField
    var customGram: String? = null

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val weightHolder = holder as WeightInputHolder
        val model = items[position] as NutritionWeight

        // The row whose label equals selectedLabel takes the selection once, when it is first
        // bound, so later taps can move the selection elsewhere.
        if (model.label == selectedLabel) {
            selectedPosition = position
            selectedLabel = null
        }

        val act = activity!!

        if (selectedPosition == position) {
            weightHolder.iconView.visibility = View.VISIBLE
            weightHolder.labelView.setTextColor(act.resources.getColor(R.color.color_black))
            weightHolder.weightInput.setTextColor(ContextCompat.getColor(act, R.color.color_black))
            weightHolder.labelView.setCustomFontData(3)

            if (model.isCustomGram) {
                // The 5 ms post runs after this bind returns. At that point the input is focused
                // and the soft keyboard is requested for the custom-gram row.
                Handler(Looper.getMainLooper()).postDelayed({
                    weightHolder.weightInput.requestFocus()
                    val imm = act.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(weightHolder.weightInput, InputMethodManager.SHOW_IMPLICIT)
                }, 5)
            } else {
                act.hideSoftKeyboard()
            }
            // This runs on every bind of the selected row, including rebinds caused by
            // notifyDataSetChanged, so foodDetailActivity must be set.
            foodDetailActivity!!.updateNutrition(position, getSelectedWeight())
        } else {
            weightHolder.labelView.setCustomFontData(1)
            weightHolder.iconView.visibility = View.GONE
            weightHolder.labelView.setTextColor(act.resources.getColor(R.color.color_gray))
            weightHolder.weightInput.setTextColor(ContextCompat.getColor(act, R.color.color_gray))
        }

        // Click to select
        weightHolder.rowLayout.setOnClickListener {
            selectedPosition = position
            // Rebinding every row clears the old row's check and styling, and lets the newly
            // selected row report its weight.
            notifyDataSetChanged()
        }

        // Keyboard action
        weightHolder.weightInput.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // The entry is stored as trimmed text. Rebinding this row then shows it in the
                // input field.
                val enteredValue = weightHolder.weightInput.text.toString().trim()
                customGram = enteredValue
                foodDetailActivity?.updateNutrition(position, getSelectedWeight())
                notifyItemChanged(position)

                act.hideSoftKeyboard()
                return@OnEditorActionListener true
            }
            false
        })

        // Handle touch to focus
        weightHolder.weightInput.setOnTouchListener { _, _ ->
            if (selectedPosition != position) {
                selectedPosition = position
                notifyDataSetChanged()
            }
            false
        }

        val checkIcon = weightHolder.iconView
        // application must be non-null. The checkmark is set on every row, but it is only visible
        // on the selected one.
        checkIcon.text = application!!.getSettingIconByName(act.resources.getString(R.string.icon_checkmark_symbol2))

        // In mode 6, the custom row shows an input and other rows show only their label. In mode
        // 7, every row shows only its label and no input, even a custom one. In any other mode,
        // non-custom rows show label, gm_weight and servingUnit joined by spaces, such as "1 cup
        // 240 g".
        when (mode) {
            6 -> {
                if (model.isCustomGram) {
                    weightHolder.weightInput.visibility = View.VISIBLE
                    weightHolder.labelView.text = model.label
                    // While customGram is "0.0", the input shows the row's stored gm_weight
                    // instead.
                    weightHolder.weightInput.setText((if (customGram == "0.0") model.gm_weight else customGram).toString())
                } else {
                    weightHolder.weightInput.visibility = View.GONE
                    weightHolder.labelView.text = model.label
                }
            }
            7 -> {
                weightHolder.labelView.text = model.label
                weightHolder.weightInput.visibility = View.GONE
            }
            else -> {
                if (model.isCustomGram) {
                    weightHolder.weightInput.visibility = View.VISIBLE
                    weightHolder.labelView.text = model.label
                    weightHolder.weightInput.setText((if (customGram == "0.0") model.gm_weight else customGram).toString())
                } else {
                    weightHolder.weightInput.visibility = View.GONE
                    weightHolder.labelView.text = "${model.label} ${model.gm_weight} ${model.servingUnit}"
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater!!.inflate(R.layout.adapter_serving_size_food_detail_layout, parent, false)
        val holder = WeightInputHolder(view)
        holder.iconView = view.findViewById(R.id.icon_checkMark)
        holder.weightInput = view.findViewById(R.id.edt_custom_food)
        holder.labelView = view.findViewById(R.id.txt_sizeName)
        holder.rowLayout = view.findViewById(R.id.relative_wholeLayout)
        return holder
    }

    fun getSelectedWeight(): NutritionWeight {
        // A custom row returns a new NutritionWeight whose gram value comes from parsing
        // customGram. For example, "150" is parsed, while "0.0" keeps selected.gm_weight. The
        // stored item itself is left unchanged. Any other row is returned as the stored object.
        val selected = items[selectedPosition] as NutritionWeight
        return if (selected.isCustomGram) {
            val gramValue = if (customGram != "0.0") CaloryUtils.parseWeight(customGram) else selected.gm_weight
            NutritionWeight(
                selected.ndbno,
                selected.sequence,
                selected.servingUnit,
                selected.qty,
                selected.label,
                gramValue,
                true
            )
        } else {
            selected
        }
    }
}
