/*
 * Builds the screen for creating a plate or, when the launching intent carries a "plateObj" extra,
 * editing an existing one. onCreate binds the views, tints them with the theme color, attaches a
 * FoodAdapter to the food list and wires five click targets to AddPlateClickListener, each with
 * its own index. Three activity-result launchers are built the same way and differ only in the
 * integer handed to AddPlateResultHandler. Foods on the plate live in plateFoods: updateTotals
 * sums their nutrients into the value labels, and updateFoodIcon mirrors iconName into the icon
 * area. openFoodDetail sends a tapped food through foodDetailLauncher to a detail screen or a
 * manual-edit screen.
 */
package com.ralvotia.calory.activity.plates

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.AddPlateClickListener
import app.activity.AddPlateResultHandler
import app.activity.AddPlateUiUpdater
import app.adapter.FoodAdapter
import app.calory.util.AppStore
import app.calory.util.CaloryUtils
import app.callbacks2.DialogClickListener3
import app.theme.ThemeColorHelper
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.jetpack.activity.food.FoodDetailsJetpackActivity
import com.ralvotia.calory.model.common.ThemeModel
import com.ralvotia.calory.model.foodmodel.FoodBasicInfo
import com.ralvotia.calory.model.foodmodel.FoodModel
import com.ralvotia.calory.model.plate.Plate
import com.ralvotia.calory.utils.CaloryApplication
import com.ralvotia.calory.view.CustomeTextView
import com.ralvotia.calory.view.IconFoodTextView
import com.ralvotia.calory.view.IconTextView
import meallist.DismissClickListener
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as d_2
import ui.shape.AppDispatchers
import unnamed.AdPlacement
import java.util.ArrayList

class AddPlateActivity : BaseActivity() {

    lateinit var app: CaloryApplication
    lateinit var titleAddPlate: CustomeTextView

    var titleText: CustomeTextView? = null
    var foodsTitleText: CustomeTextView? = null
    var plateValueTitle: CustomeTextView? = null
    var backArrow: AppCompatImageView? = null
    var addButtonLayout: LinearLayout? = null
    /**
     * Holds a color resource id until onCreate replaces it with the resolved theme color, so any
     * read before onCreate gets the id, not a color value.
     */
    var primaryColor: Int =  R.color.colorPrimary
    lateinit var foodIconText: IconFoodTextView
    lateinit var iconFoodName: CustomeTextView
    lateinit var forwardIcon: IconTextView
    lateinit var nameEdit: AppCompatEditText
    lateinit var displayNameSwitch: SwitchCompat
    lateinit var addPlateButton: CustomeTextView
    lateinit var addFoodButton: CustomeTextView
    lateinit var addManualButton: CustomeTextView
    lateinit var deleteIcon: AppCompatImageView
    var headingText: CustomeTextView? = null
    lateinit var deletePlateLayout: LinearLayout
    lateinit var foodPlatesRecycler: RecyclerView
    lateinit var calorieValue: CustomeTextView
    lateinit var fatValue: CustomeTextView
    lateinit var carbsValue: CustomeTextView
    lateinit var proteinValue: CustomeTextView
    lateinit var kcalUnit: CustomeTextView
    lateinit var backLayout: LinearLayout
    lateinit var iconLayout: RelativeLayout
    /**
     * Foods currently on the plate; the totals labels match this list only after updateTotals has
     * run over it.
     */
    @JvmField
    val plateFoods = ArrayList<FoodModel>()
    @JvmField
    val pendingFoods = ArrayList<FoodModel>()
    /**
     * Built with DEFAULT_CODE (0), while platePickLauncher and foodDetailLauncher pass 1 and 2;
     * that integer is the only difference between the three launchers.
     */
    @JvmField
    val iconPickLauncher: ActivityResultLauncher<Intent> = v(AddPlateResultHandler(this, DEFAULT_CODE), d_2())
    @JvmField
    val platePickLauncher: ActivityResultLauncher<Intent> = v(AddPlateResultHandler(this, 1), d_2())
    @JvmField
    val foodDetailLauncher: ActivityResultLauncher<Intent> = v(AddPlateResultHandler(this, 2), d_2())
    @JvmField
    var plateAdapter: FoodAdapter? = null
    @JvmField
    val themeColor = "6C89EE"
    /**
     * Name of the chosen plate icon; an empty string means no icon, which updateFoodIcon shows as
     * the "none" label.
     */
    @JvmField
    var iconName = ""
    @JvmField
    var plate: Plate? = null
    /**
     * True only when the intent carried "plateObj", in which case plate holds that deserialized
     * object.
     */
    @JvmField
    var isEditMode: Boolean = false
    /**
     * Position passed to the most recent openFoodDetail call; it stays 0 until the first call.
     */
    @JvmField
    var editPosition: Int = 0

    /**
     * Lets the base class handle the back press, then calls finish.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_plate)
        setStatusBarColors(rowBackgroundColor)
        // Starts with no icon, so updateFoodIcon shows the "none" label until a name is assigned.
        iconName=""
        if (intent.hasExtra("plateObj")) {
            // The cast requires the extra to be a Plate; any other Serializable stored under this
            // key throws ClassCastException.
            plate = intent.getSerializableExtra("plateObj") as Plate
            isEditMode = true
        } else {
            isEditMode = false

        }
        // Must be assigned before the typeface, icon and adapter setup below, all of which read
        // app.
        app = getApplication() as CaloryApplication

        forwardIcon = findViewById<IconTextView>(R.id.ivForward)

        primaryColor = ThemeColorHelper.getThemeColorDefault(ThemeColorHelper.INSTANCE, this, 2)

        nameEdit = findViewById<AppCompatEditText>(R.id.edt_name)
        displayNameSwitch = findViewById<SwitchCompat>(R.id.sw_displayNamebutton)
        addPlateButton = findViewById<CustomeTextView>(R.id.txt_addPlate)
        titleAddPlate = findViewById<CustomeTextView>(R.id.txt_title_addplate)
        calorieValue = findViewById<CustomeTextView>(R.id.txt_caloryValue)
        iconLayout = findViewById<RelativeLayout>(R.id.relative_icon)
        fatValue = findViewById<CustomeTextView>(R.id.txt_fatValue)
        proteinValue = findViewById<CustomeTextView>(R.id.txt_proteinValue)
        carbsValue = findViewById<CustomeTextView>(R.id.txt_carbsValue)
        backLayout = findViewById<LinearLayout>(R.id.linear_back)
        kcalUnit = findViewById<CustomeTextView>(R.id.txt_kcalUnit)
        addFoodButton = findViewById<CustomeTextView>(R.id.txt_addFood)
        addManualButton = findViewById<CustomeTextView>(R.id.add_manual)
        iconFoodName = findViewById<CustomeTextView>(R.id.txt_iconfoodName)
        deletePlateLayout = findViewById<LinearLayout>(R.id.linear_deletePlate)
        foodIconText = findViewById<IconFoodTextView>(R.id.txt_foodIcon)
        foodPlatesRecycler = findViewById<RecyclerView>(R.id.recycle_foodplates)
        deleteIcon = findViewById<AppCompatImageView>(R.id.ivDelete)
        headingText = findViewById<CustomeTextView>(R.id.txtHeading)

        titleText = findViewById<CustomeTextView>(R.id.titleName)
        foodsTitleText = findViewById<CustomeTextView>(R.id.titleFoods)
        plateValueTitle = findViewById<CustomeTextView>(R.id.titlePlateValue)
        backArrow = findViewById<AppCompatImageView>(R.id.ivBackArrow)
        addButtonLayout = findViewById<LinearLayout>(R.id.linearAddButton)

        nameEdit.setTypeface(CaloryUtils.getTypeface(this.app, 2))

        forwardIcon.setText(app.getSettingIconByName(getString(R.string.icon_right_arrow)))

        kcalUnit.text = AppStore.getCalorieUnit(app)
        val adapter = FoodAdapter()
        adapter.items = ArrayList()
        // Set twice: first to the resource id, then at the later assignment to the resolved theme
        // color, so the adapter ends up with the theme color.
        adapter.primaryColor = R.color.colorPrimary
        adapter.activity = this
        adapter.app = app
        adapter.inflater = LayoutInflater.from(this)
        adapter.primaryColor = primaryColor
        plateAdapter = adapter
        foodPlatesRecycler.layoutManager = LinearLayoutManager(this)
        foodPlatesRecycler.adapter = plateAdapter

        // Posts AddPlateUiUpdater to the main looper with a 10 ms delay, so it runs after onCreate
        // has returned and every view above is bound.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(AddPlateUiUpdater(this, 1), 10)

        backArrow?.setColorFilter(primaryColor)
        headingText?.setTextColor(primaryColor)
        deleteIcon.setColorFilter(primaryColor)

        titleText?.setTextColor(primaryColor)

        foodsTitleText?.setTextColor(primaryColor)

        addFoodButton.setTextColor(primaryColor)
        titleAddPlate.setTextColor(primaryColor)
        addManualButton.setTextColor(primaryColor)
        plateValueTitle?.setTextColor(primaryColor)
        addButtonLayout?.setBackgroundColor(primaryColor)
        ThemeModel.setTextColorAsPerTheme(addPlateButton)
        loadInterstitialAd(AdPlacement.MORE_PLATS_REWARD)

        // Each view gets its own listener index: 0 add food, 1 add plate, 2 add manual, 3 icon
        // area, 4 back area.
        addFoodButton.setOnClickListener(AddPlateClickListener(this, 0))
        addPlateButton.setOnClickListener(AddPlateClickListener(this, 1))
        addManualButton.setOnClickListener(AddPlateClickListener(this, 2))
        iconLayout.setOnClickListener(AddPlateClickListener(this, 3))
        backLayout.setOnClickListener(AddPlateClickListener(this, 4))
    }

    /**
     * Shows either the icon glyph or the text label, never both; a non-empty name is looked up
     * through getPlateIconByName and tinted with theme color 2.
     */
    fun updateFoodIcon() {
        if (iconName.isEmpty()) {
            foodIconText.visibility = View.GONE
            iconFoodName.visibility = View.VISIBLE
            iconFoodName.text = this.resources.getString(R.string.str_none)
        } else {
            foodIconText.visibility = View.VISIBLE
            iconFoodName.visibility = View.GONE

            foodIconText.text = app.getPlateIconByName(iconName)
            foodIconText.setTextColor(ThemeColorHelper.getThemeColorDefault(ThemeColorHelper.INSTANCE, this, 2))
        }
    }

    /**
     * Gives haptic feedback, then asks for confirmation with a message quoting the name currently
     * typed in nameEdit; cancel goes to DismissClickListener(1) and delete to
     * DialogClickListener3(this, 2).
     */
    fun onPlateDeleteClick(view: View) {
        this.hapicPerform(view)
        val builder = AlertDialog.Builder(this)
        builder.setMessage(
            "${getString(R.string.str_delete_plates_message)} '${nameEdit.getText()}' ${this.resources.getString(R.string.str_plate)}?"
        ).setNegativeButton(this.resources.getString(R.string.str_cancel), DismissClickListener(1))
            .setPositiveButton(
                getString(R.string.str_delete),
                DialogClickListener3(this, 2)
            ).show()
    }


    companion object {
        const val DEFAULT_CODE: Int = 0
    }

    /**
     * Stores the position first, even for food types that open nothing. Resolved type 1 builds
     * FoodBasicInfo with true and types 6 and 7 with false, and all three open
     * FoodDetailsJetpackActivity with "foodObj". Type 2 opens AddManualFoodActivity with
     * "isUpdate" and "foodModelObj". For example, a food resolving to 6 sets b, builds its info
     * with false and is launched below.
     */
    fun openFoodDetail(f: FoodModel, position: Int) {
        this.editPosition = position
        var b = false
        var foodBasicInfo: FoodBasicInfo = FoodBasicInfo()

        if (AppDispatchers.resolveFoodType(f.getFoodType()) == 1) {
            foodBasicInfo = FoodBasicInfo.getFoodBasicInfo(app, f, true)
            b = true
        } else if (AppDispatchers.resolveFoodType(f.getFoodType()) == 6 || AppDispatchers.resolveFoodType(f.getFoodType()) == 7) {
            foodBasicInfo = FoodBasicInfo.getFoodBasicInfo(app, f, false)
            b = true
        } else if (AppDispatchers.resolveFoodType(f.getFoodType()) == 2) {
            val i = Intent(this, AddManualFoodActivity::class.java)
            i.putExtra("isUpdate", true)
            i.putExtra("foodModelObj", f)
            this.foodDetailLauncher.launch(i)
        }
        // b is set only for types 1, 6 and 7, so the manual-food branch never starts a second
        // activity.
        if (b) {
            val intent = Intent(this, FoodDetailsJetpackActivity::class.java)

            intent.putExtra("foodObj", foodBasicInfo)
            this.foodDetailLauncher.launch(intent)
        }
    }

    /**
     * Recomputes all four totals from plateFoods on each call; an empty list passes 0.0 to each
     * formatter. Energy goes through formatEnergy with app and true, the rest through
     * roundToTwoDecimals. For example, fats of 1.5 and 2.25 sum to 3.75 before formatting.
     */
    fun updateTotals() {
        var totalCal = 0.0
        for (calories in plateFoods.map { it.getField_energy() }) {
            totalCal += calories
        }
        calorieValue.text = CaloryUtils.formatEnergy(totalCal, this.app, true).toString()

        var totalFat = 0.0
        // This loop variable shadows the fatValue field, so the label below has to be reached
        // through this.fatValue.
        for (fatValue in plateFoods.map { it.getField_fat() }) {
            totalFat += fatValue
        }
        this.fatValue.text = CaloryUtils.roundToTwoDecimals(totalFat).toString()

        var totalProtein = 0.0
        for (protein in plateFoods.map { it.getField_protein() }) {

            totalProtein += protein
        }
        this.proteinValue.text = CaloryUtils.roundToTwoDecimals(totalProtein).toString()

        var totalCarb = 0.0
        // Carbs reuse the local name fatValue; it shadows the field only inside this loop.
        for (fatValue in plateFoods.map { it.getField_carbs() }) {
            totalCarb += fatValue
        }
       this.carbsValue.text = CaloryUtils.roundToTwoDecimals(totalCarb).toString()
    }
}
