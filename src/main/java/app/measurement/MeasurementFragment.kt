/*
 * Runs an onboarding page that collects the user's weight, height and activity level, lets the
 * user switch units, and stores the values when the user moves on. onCreateView binds the views
 * and wires the listeners. setUserVisibleHint refills the fields from AppStore and the saved unit
 * flags each time the page becomes visible, and saveMeasurements validates the fields and writes
 * everything back. Height has two modes that share heightEdit, heightText, feetValue and
 * inchValue: an editable centimetre field, or a read-only feet-and-inches text. Views are
 * force-unwrapped throughout, so every method here needs onCreateView to have run first.
 */
package app.measurement

import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import app.calory.util.AppStore
import app.calory.util.CaloryUtils
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.activity.TutorialActivity
import com.ralvotia.calory.utils.CaloryApplication
import com.ralvotia.calory.view.CustomeTextView
import localization.LocalizedStrings
import uh.p_2
import unnamed.HeightUnit
import unnamed.WeightUnit

class MeasurementFragment : Fragment() {
    var nextButton: CustomeTextView? = null
    var bottomView: RelativeLayout? = null
    var nextFullView: CustomeTextView? = null
    var rootView: RelativeLayout? = null
    @JvmField
    var weightEdit: AppCompatEditText? = null
    @JvmField
    var heightEdit: AppCompatEditText? = null
    var activityLevelText: CustomeTextView? = null
    @JvmField
    var tutorialActivity: TutorialActivity? = null
    var application: CaloryApplication? = null
    var background: Drawable? = null
    var activityLevelLayout: RelativeLayout? = null
    var kgText: CustomeTextView? = null
    var lbsText: CustomeTextView? = null
    var heightLayout: RelativeLayout? = null
    var weightLayout: RelativeLayout? = null
    var feetText: CustomeTextView? = null
    var cmText: CustomeTextView? = null
    var activityLevelLink: CustomeTextView? = null
    var heightText: AppCompatTextView? = null


    /**
     * True while the editable centimetre field heightEdit is shown. showHeightInFeet sets it and
     * showHeightInCm clears it, and saveMeasurements uses it to choose between storing heightEdit
     * and converting feetValue and inchValue.
     */
    var heightInCm = false
    /**
     * Feet and inch parts of the last conversion done by showHeightInCm, kept as text.
     * showHeightInFeet turns them back into centimetres only while feetValue is non-empty.
     */
    var feetValue = ""
    var inchValue = ""
    var weightValue = ""
    var heightMeasureLayout: LinearLayout? = null
    var weightMeasureLayout: LinearLayout? = null

    /**
     * These three values and weightValue are snapshots of the fields, taken at the start of
     * saveMeasurements.
     */
    var heightValue = ""
    var activityLevel = ""
    var heightDisplayValue = ""

    companion object {
        @JvmField
        val DEFAULT_FLAG = 0
        /**
         * saveMeasurements uses this 250 ms shake to point at the first empty required field.
         */
        fun shakeView(view: TextView) {
            YoYo.with(Techniques.Shake)
                    .duration(250)
                    .playOn(view)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View? = inflater.inflate(R.layout.fragment_measurments_framgnet, container, false)
        application = CaloryApplication.getAppInstance()
        // The same cell drawable becomes the background of all three input rows below. The casts
        // here and on the next line assume the host activity is a TutorialActivity that extends
        // BaseActivity.
        background = (activity as BaseActivity).getCellUnselectedDrawable()
        tutorialActivity = activity!! as TutorialActivity
        bottomView = view?.findViewById(R.id.relative_botttomView)
        nextButton = view?.findViewById<CustomeTextView>(R.id.txt_next)
        nextFullView = view?.findViewById<CustomeTextView>(R.id.txt_next_fullView)
        rootView = view?.findViewById<RelativeLayout>(R.id.relative_rootView)
        kgText = view?.findViewById<CustomeTextView>(R.id.txt_kg)
        lbsText = view?.findViewById<CustomeTextView>(R.id.txt_lbs)
        feetText = view?.findViewById<CustomeTextView>(R.id.txt_feet)
        cmText = view?.findViewById<CustomeTextView>(R.id.txt_cm)
        activityLevelLink = view?.findViewById<CustomeTextView>(R.id.txt_activitylevelLink)
        activityLevelText = view?.findViewById<CustomeTextView>(R.id.txt_activityLevel)
        weightEdit = view?.findViewById<AppCompatEditText>(R.id.edt_weight)
        heightEdit = view?.findViewById<AppCompatEditText>(R.id.edt_height)
        heightText = view?.findViewById<AppCompatTextView>(R.id.txt_height)
        heightLayout = view?.findViewById<RelativeLayout>(R.id.relative_height)
        weightLayout = view?.findViewById<RelativeLayout>(R.id.relative_weight)
        activityLevelLayout = view?.findViewById<RelativeLayout>(R.id.relative_activityLevel)
        heightLayout!!.background = background
        activityLevelLayout!!.background = background
        weightLayout!!.background = background
        tutorialActivity!!.addLayoutListener(rootView!!, bottomView!!, nextFullView!!)
        // Each listener is given this fragment and an index: 0 and 1 for the two focus listeners,
        // and 0 to 6 for the click listeners, one index per view.
        heightEdit!!.onFocusChangeListener = FocusChangeListener(this, 0)
        weightEdit!!.onFocusChangeListener = FocusChangeListener(this, 1)
        activityLevelLink!!.setOnClickListener(HeightPickerClickListener(this, 0))
        weightEdit!!.setTypeface(CaloryUtils.getTypeface(context!!, 3))
        heightEdit!!.setTypeface(CaloryUtils.getTypeface(context!!, 3))
        weightMeasureLayout = view?.findViewById(R.id.linear_weightMeasure)
        heightMeasureLayout = view?.findViewById(R.id.linear_heightMeasure)
        weightEdit!!.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL)
        weightEdit!!.setRawInputType(Configuration.KEYBOARD_12KEY);
        heightEdit!!.setInputType(InputType.TYPE_CLASS_NUMBER);
        heightEdit!!.setRawInputType(Configuration.KEYBOARD_12KEY);
        bottomView?.setOnClickListener(HeightPickerClickListener(this, 1))
        heightText!!.setOnClickListener(HeightPickerClickListener(this, 2))
        nextFullView!!.setOnClickListener(HeightPickerClickListener(this, 3))
        weightMeasureLayout!!.setOnClickListener(HeightPickerClickListener(this, 4))
        heightMeasureLayout!!.setOnClickListener(HeightPickerClickListener(this, 5))
        activityLevelText!!.setOnClickListener(HeightPickerClickListener(this,6))
        // The page starts with weight in kg and the editable centimetre height field. If
        // weightEdit is empty at this point, showWeightInKg only sets the colours and weightInKg.
        showWeightInKg()
        showHeightInFeet()
        return view
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // isAdded guards the force-unwraps of activity and the views, because this hint can arrive
        // before the fragment is attached.
        if (isVisibleToUser && isAdded) {
            tutorialActivity = activity!! as TutorialActivity
            bottomView!!.elevation = tutorialActivity!!.dpToPx(3.0f)
            // AppStore holds the English activity-level name, which is localized here for display.
            if (AppStore.getActivityLevel(application!!)!!.length > 0) {
                activityLevelText!!.setText(CaloryUtils.localizeActivityLevel(AppStore.getActivityLevel(application!!)!!))
            }
            if (AppStore.getWeight2(application!!)!!.length > 0) {
                weightEdit!!.setText(AppStore.getWeight2(application!!)!!)
            }
            // A missing flag counts as kg. In the else branch, showWeightInLbs multiplies the
            // value just loaded by 2.205, so a stored 70 is shown as about 154.35.
            if (application!!.prefs!!.getBoolean("weightinKg", true)) {
                if (!weightInKg) showWeightInKg()
                // showWeightInKg converts the field, so the stored value is put back
                if (AppStore.getWeight2(application!!)!!.length > 0)
                    weightEdit!!.setText(AppStore.getWeight2(application!!)!!)
            } else {
                showWeightInLbs()
            }

            if (AppStore.getHeight(application!!)!!.length > 0) {
                heightEdit!!.setText(AppStore.getHeight(application!!)!!)
                // Clearing feetValue stops showHeightInFeet from replacing the loaded height with
                // centimetres converted from an older feet-and-inches split.
                feetValue = ""
            }
            // The default of true selects the editable centimetre field. False runs
            // showHeightInCm, which turns the loaded centimetres into the feet-and-inches text.
            if (application!!.prefs!!.getBoolean("heightinCm", true)) {
                showHeightInFeet()
            } else {
                showHeightInCm()
            }

        }
    }


    /**
     * Shows the editable centimetre field and hides heightText. It sets heightInCm to true, makes
     * cmText black and feetText gray. If a feet-and-inches split is held, the split is converted
     * with AppStore.convertFeetInchToCm and written into both height views.
     */
    fun showHeightInFeet() {
        feetText!!.setTextColor(activity?.resources!!.getColor(R.color.color_gray))
        cmText!!.setTextColor(activity?.resources!!.getColor(R.color.color_black))
        heightInCm = true
        heightText!!.setVisibility(View.GONE)
        heightEdit!!.setVisibility(View.VISIBLE)
        if (feetValue.length != 0) {
            val valueInCms = AppStore.convertFeetInchToCm(feetValue, inchValue)
            heightEdit!!.setText(valueInCms)
            heightText!!.setText(valueInCms)
        }
    }

    /**
     * Shows the read-only feet-and-inches text in place of heightEdit and sets heightInCm to
     * false. The active unit label turns black and the other gray, as in the weight methods.
     */
    fun showHeightInCm() {
        feetText!!.setTextColor(activity?.resources!!.getColor(R.color.color_black))
        cmText!!.setTextColor(activity?.resources!!.getColor(R.color.color_gray))
        heightInCm = false
        heightText!!.setVisibility(View.VISIBLE)
        heightEdit!!.setVisibility(View.GONE)
        if (heightEdit!!.text!!.length != 0) {
            // The field is read as centimetres, for example 175 / 2.54 = 68.9 in, rounded to 69,
            // and 69 / 12 gives 5 ft.
            val totalInches = kotlin.math.round(heightEdit!!.text.toString().toDouble() / 2.54).toInt()
            val feet = totalInches / 12
            // Leftover inches come from the rounded total, so 69 - 60 = 9, shown as "5 ft 9 in".
            // Both fields then hold that text.
            val inches = totalInches - (feet * 12)
            heightText!!.setText(feet.toString() + " " + getString(R.string.str_short_ft) + " " + inches.toString() + " " + getString(R.string.str_short_in))
            heightEdit!!.setText(feet.toString() + " " + getString(R.string.str_short_ft) + " " + inches.toString() + " " + getString(R.string.str_short_in))
            // The split is kept so that showHeightInFeet and saveMeasurements can convert it back
            // to centimetres.
            inchValue = inches.toString()
            feetValue = feet.toString()
        }
    }

    /**
     * These picker entries come from resource arrays, and context!! requires the fragment to be
     * attached.
     */
    fun getFeetOptions(): Array<String> {
        return context!!.resources.getStringArray(R.array.height_feet)
    }

    fun getInchOptions(): Array<String> {
        return context!!.resources.getStringArray(R.array.height_inch)
    }

    /**
     * Marks weight as kg. A non-empty field is read as pounds and divided by 2.205, so 154 becomes
     * about 69.84 before CaloryUtils.roundTo(3, ...) formats it.
     */
    fun showWeightInKg() {
        kgText!!.setTextColor(activity?.resources!!.getColor(R.color.color_black))
        lbsText!!.setTextColor(activity?.resources!!.getColor(R.color.color_gray))
        if (weightEdit!!.text!!.length != 0) {
            val wts = CaloryUtils.parseWeight2(weightEdit!!.text.toString()) / 2.205f
            weightEdit!!.setText(CaloryUtils.roundTo(3, wts.toDouble()).toString())
        }

        weightInKg = true
    }

    /**
     * True while weightEdit holds kilograms. saveMeasurements stores the field directly when this
     * is true and converts it from pounds when it is false.
     */
    var weightInKg = false
    /**
     * Marks weight as pounds. A non-empty field is read as kilograms and multiplied by 2.205, so
     * 70 becomes about 154.35 before CaloryUtils.roundTo(2, ...) formats it.
     */
    fun showWeightInLbs() {
        kgText!!.setTextColor(activity?.resources!!.getColor(R.color.color_gray))
        lbsText!!.setTextColor(activity?.resources!!.getColor(R.color.color_black))
        weightInKg = false
        if (weightEdit!!.text!!.length != 0) {
            val wts = CaloryUtils.parseWeight2(weightEdit!!.text.toString()) * 2.205f
            weightEdit!!.setText(CaloryUtils.roundTo(2, wts.toDouble()).toString())
        }
    }

    /**
     * Stores the unit flags, activity level, weight and height, then advances the tutorial, but
     * only when every required value is present.
     */
    fun saveMeasurements() {

        heightValue = heightEdit!!.getText().toString()
        weightValue = weightEdit!!.getText().toString()
        heightDisplayValue = heightText!!.getText().toString()
        activityLevel = activityLevelText!!.getText().toString()

        // The checks run in order and stop at the first empty value, shaking that view, so only
        // one field is flagged per tap.
        if (weightValue.isEmpty()) {
            shakeView(weightEdit!!)
            return
        }
        // Only the visible height view is checked, because just one of heightEdit and heightText
        // is shown at a time.
        if (heightEdit!!.visibility == View.VISIBLE) {
            if (heightValue.isEmpty()) {
                shakeView(heightEdit!!)
                return
            }
        }
        if (heightText!!.visibility == View.VISIBLE) {
            if (heightDisplayValue.isEmpty()) {
                shakeView(heightText!!)
                return
            }
        }
        if (activityLevel.isEmpty()) {
            shakeView(activityLevelText!!)
            return
        }
        tutorialActivity!!.hideSoftKeyboard()
        // These keys match the ones setUserVisibleHint reads, so the next visit restores the same
        // units.
        p_2.i(application!!.prefs, "weightinKg", weightInKg)
        p_2.i(application!!.prefs, "heightinCm", heightInCm)
        val levelApplication = application!!
        // The activity level is stored under its English name, whatever the UI language
        var level = activityLevel
        val appInstance = CaloryApplication.getAppInstance()
        if (LocalizedStrings.matches(appInstance, R.string.str_activity_sendentary, level)) {
            level = "Sedentary"
        } else if (LocalizedStrings.matches(appInstance, R.string.str_activity_lightly_active, level)) {
            level = "Lightly Active"
        } else if (LocalizedStrings.matches(appInstance, R.string.str_activity_moderately_active, level)) {
            level = "Moderately Active"
        } else if (LocalizedStrings.matches(appInstance, R.string.str_activity_very_active, level)) {
            level = "Very Active"
        }
        // A value that matches none of the four localized names is stored unchanged.
        AppStore.setActivityLevel(level, levelApplication)
        // Weight is stored in kilograms on both paths. The kg path keeps only the numeric
        // characters, and the pound path divides by 2.205, so 150 lbs is stored as about 68.03.
        // The weight unit records which unit was shown.
        val wt2 = CaloryUtils.formatWeightOrDefault(weightValue, true)
        if (weightInKg) {
            AppStore.setWeight(CaloryUtils.stripNonNumeric(wt2), application!!)
            AppStore.setWeightUnit(WeightUnit.kg.value, application!!)
        } else {
            AppStore.setWeightUnit(WeightUnit.lbs.value, application!!)
            val wts = CaloryUtils.parseWeight2(wt2) / 2.205f
            AppStore.setWeight(CaloryUtils.roundTo(3, wts.toDouble()).toString(), application!!)
        }
        // Height is stored as centimetres on both paths: the raw heightEdit text in centimetre
        // mode, or feetValue and inchValue converted by AppStore.convertFeetInchToCm. The height
        // unit only records which mode was shown.
        if (heightInCm) {
            AppStore.setHeight(heightValue, application!!)
            AppStore.setHeightUnit(HeightUnit.cm.value, application!!)
        } else {
            AppStore.setHeightUnit(HeightUnit.feet.value, application!!)
            val valueInCms = AppStore.convertFeetInchToCm(feetValue, inchValue)!!
            AppStore.setHeight(valueInCms, application!!)
        }
        // Gives haptic feedback on the next button, then the host activity moves on to the
        // following page.
        tutorialActivity?.let { it.hapicPerform(nextButton!!) }
        tutorialActivity?.showNextPage()

    }

}
