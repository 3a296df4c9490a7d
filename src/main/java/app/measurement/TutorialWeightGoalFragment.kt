/*
 * Drives the tutorial page where the user picks lose, maintain or gain, a target weight in kg or
 * lbs, and a weekly pace. onCreateView binds the views, wires one click listener class with a
 * distinct code per view, and starts with maintain selected and kg shown. setUserVisibleHint
 * restores any saved goal each time the page becomes visible. The select methods and the unit
 * methods keep the goal text, unit flag, pace index and edit-field contents in step.
 * saveWeightTarget then writes them through AppStore (imported as WeightGoalUtils) and advances
 * the tutorial.
 */
package app.measurement

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.activity.TutorialActivity
import com.ralvotia.calory.utils.CaloryApplication
import com.ralvotia.calory.view.CustomeTextView
import com.ralvotia.calory.view.IconTextView
import app.calory.util.AppStore as WeightGoalUtils
import app.calory.util.CaloryUtils
import app.food.callbacks.FocusChangeListener
import uh.p_2

class TutorialWeightGoalFragment : Fragment() {
    var loseText: CustomeTextView? = null
    var maintainText: CustomeTextView? = null
    var gainText: CustomeTextView? = null
    var maintainLayout: RelativeLayout? = null
    var loseLayout: RelativeLayout? = null
    var gainLayout: RelativeLayout? = null
    var loseCheck: LinearLayout? = null
    var maintainCheck: LinearLayout? = null
    var gainCheck: LinearLayout? = null
    var kgText: CustomeTextView? = null
    var lbsText: CustomeTextView? = null
    var paceValueText: CustomeTextView? = null
    var maleCheckIcon: IconTextView? = null
    var feMaleCheckIcon: IconTextView? = null
    var otherCheckIcon: IconTextView? = null
    @JvmField
    var weightEdit: AppCompatEditText? = null
    /**
     * Holds the visible text of the chosen goal cell, not a key; saveWeightTarget passes it
     * through localizeWeightGoal before storing.
     */
    var selectedGoal = ""
    var weightInput = ""
    /**
     * Position in weeklyTargets, kept as a string because the pace is saved and read back as a
     * string and converted with toInt when used.
     */
    var selectedTargetIndex = DEFAULT_INDEX.toString()
    var weightMeasureLayout: LinearLayout? = null
    var backgroundDrawable: Drawable? = null
    /**
     * Gate for the slide-in animation: false while the target panel is already shown, so moving
     * from lose to gain does not replay it.
     */
    var canShowPanel = true

    var application: CaloryApplication? = null
    /**
     * Replaced with the kg or lbs pace array on every unit switch; the same index is reused
     * against whichever array is current.
     */
    var weeklyTargets: ArrayList<String> = ArrayList()
    @JvmField
    var tutorialActivity: TutorialActivity? = null
    /**
     * Unit the number in weightEdit is currently expressed in; the unit methods convert the field
     * only when this changes.
     */
    var targetInKg = false

    var rootView: RelativeLayout? = null
    var nextFullView: CustomeTextView? = null
    var bottomView: RelativeLayout? = null
    var weightTargetLayout: RelativeLayout? = null
    var paceLayout: RelativeLayout? = null
    var openWeightTargetLayout: LinearLayout? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_tutorial_weight_goal_framgnet,container,false)
        val app = CaloryApplication.getInstance()
        application = app
        // Both casts require the host to be a TutorialActivity (which must also be a
        // BaseActivity), otherwise a ClassCastException is thrown here.
        backgroundDrawable = (activity as BaseActivity).cellUnselectedDrawable
        tutorialActivity = activity as TutorialActivity
        loseText = view?.findViewById(R.id.txt_lose)
        maintainText = view?.findViewById(R.id.txt_maintain)
        gainText = view?.findViewById(R.id.txt_gain)
        rootView = view?.findViewById(R.id.relative_rootView)
        maintainLayout = view?.findViewById(R.id.relative_maintain)
        loseLayout = view?.findViewById(R.id.relative_lose)
        gainLayout = view?.findViewById(R.id.relative_gain)
        paceLayout = view?.findViewById(R.id.relative_pace)
        weightTargetLayout = view?.findViewById(R.id.relative_weightTarget)
        bottomView = view?.findViewById(R.id.relative_botttomView)
        val nextText: CustomeTextView? = view?.findViewById(R.id.txt_next)
        nextFullView = view?.findViewById(R.id.txt_next_fullView)
        weightEdit = view?.findViewById(R.id.edt_weight)
        weightEdit!!.typeface = CaloryUtils.getTypeface(context!!, 3)
        paceValueText = view?.findViewById(R.id.txt_paceValue)
        maintainCheck = view?.findViewById(R.id.img_maintainCheck)
        loseCheck = view?.findViewById(R.id.img_loseCheck)
        gainCheck = view?.findViewById(R.id.img_gainCheck)
        weightMeasureLayout = view?.findViewById(R.id.linear_weightMeasure)
        openWeightTargetLayout = view?.findViewById(R.id.linear_openWeightTarget)
        kgText = view?.findViewById(R.id.txt_kg)
        lbsText = view?.findViewById(R.id.txt_lbs)
        maleCheckIcon = view?.findViewById(R.id.icon_maleCheckMark)
        feMaleCheckIcon = view?.findViewById(R.id.icon_feMaleCheckMark)
        otherCheckIcon = view?.findViewById(R.id.icon_otherCheckMark)
        maleCheckIcon!!.text = application!!.getSettingIconByName(
            getString(R.string.icon_checkmark_symbol2)
        )
        feMaleCheckIcon!!.text = application!!.getSettingIconByName(
            getString(R.string.icon_checkmark_symbol2)
        )
        otherCheckIcon!!.text = application!!.getSettingIconByName(
            getString(R.string.icon_checkmark_symbol2)
        )
        weightTargetLayout!!.background = backgroundDrawable
        // The pace cell gets its own mutated copy of the unselected drawable so state changes on
        // one cell do not show on the other, which shares the original instance.
        paceLayout!!.background = backgroundDrawable?.constantState?.newDrawable()?.mutate() ?: backgroundDrawable

        // The root, bottom and full-width next views are handed to the activity together with
        // their listener.
        tutorialActivity!!.addLayoutListener(rootView!!, bottomView!!, nextFullView!!)
        // Signed decimal number input
        weightEdit!!.inputType =
            InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
        // The numeric code tells the shared FocusChangeListener which screen it serves.
        weightEdit!!.onFocusChangeListener = FocusChangeListener(this, 4)

        // Codes 0 to 6 let the one TutorialClickListener2 class tell the clicked views apart; they
        // must match what that class expects.
        gainLayout?.setOnClickListener(TutorialClickListener2(this, 0))
        loseLayout?.setOnClickListener(TutorialClickListener2(this, 1))
        maintainLayout?.setOnClickListener(TutorialClickListener2(this, 2))
        bottomView?.setOnClickListener(TutorialClickListener2(this, 3))
        nextFullView!!.setOnClickListener(TutorialClickListener2(this, 4))
        paceValueText?.setOnClickListener(TutorialClickListener2(this, 5))
        weightMeasureLayout!!.setOnClickListener(TutorialClickListener2(this, 6))

        // Defaults: maintain selected and the target panel hidden, so canShowPanel is true. At
        // this point weightEdit is still empty, so showKgValues converts nothing.
        selectMaintain()
        showKgValues()
        return view
    }

    /**
     * Runs when the page is shown or hidden; isAdded guards calls made before the fragment is
     * attached, when activity and the view fields are not yet set.
     */
    override fun setUserVisibleHint(isFragVisible: Boolean) {
        super.setUserVisibleHint(isFragVisible)
        if (isFragVisible && isAdded) {
            tutorialActivity = activity as TutorialActivity
            bottomView!!.elevation = tutorialActivity!!.dpToPx(3f)

            // Restore the saved goal, otherwise only the preferred weight unit
            if (WeightGoalUtils.getWeightGoal(application!!)!!.isNotEmpty()) {
                // The stored goal is localized and compared with the string resources, so it
                // restores correctly only when it maps to one of the three names.
                val goal = WeightGoalUtils.getWeightGoal(application!!)!!
                val text = CaloryUtils.localizeGoalName(goal)
                when (text) {
                    application!!.resources.getString(R.string.str_lose) -> {
                        selectLose()
                        // Called after selectLose so the target panel is already sliding in when
                        // its weight and pace are filled.
                        restoreWeightTarget()
                    }
                    application!!.resources.getString(R.string.str_maintain) -> selectMaintain()
                    application!!.resources.getString(R.string.str_gain) -> {
                        selectGain()
                        restoreWeightTarget()
                    }
                }
            } else {
                // With no saved goal, only align the unit with the "weightinKg" preference,
                // switching only when it differs, since each switch rewrites the number in
                // weightEdit.
                if (application!!.prefs!!.getBoolean("weightinKg", true)) {
                    if (!targetInKg) showKgValues()
                } else if (targetInKg)
                    showLbsValues()
            }
        }
    }

    /**
     * Highlights lose, records its text as the goal and shows the target panel; selectMaintain and
     * selectGain mirror this for their cells.
     */
    fun selectLose() {
        loseText!!.setTextColor(resources.getColor(R.color.color_black))
        maintainText!!.setTextColor(resources.getColor(R.color.color_gray))
        gainText!!.setTextColor(resources.getColor(R.color.color_gray))
        selectedGoal = loseText!!.text.toString()
        maintainCheck!!.visibility = LinearLayout.INVISIBLE
        gainCheck!!.visibility = LinearLayout.INVISIBLE
        zoomInLayout(loseCheck!!)
        toggleWeightTargetPanel(openWeightTargetLayout!!, true)
        loseLayout?.setBackgroundDrawable(resources.getDrawable(R.drawable.cell_selected_layout))
        maintainLayout?.background = backgroundDrawable
        gainLayout?.background = backgroundDrawable
    }

    fun selectMaintain() {
        loseText!!.setTextColor(resources.getColor(R.color.color_gray))
        maintainText!!.setTextColor(resources.getColor(R.color.color_black))
        gainText!!.setTextColor(resources.getColor(R.color.color_gray))
        selectedGoal = maintainText!!.text.toString()
        loseCheck!!.visibility = LinearLayout.INVISIBLE
        zoomInLayout(maintainCheck!!)
        // Hiding always re-enables the slide-in, so lose, maintain, then gain animates the panel
        // in twice and out once.
        toggleWeightTargetPanel(openWeightTargetLayout!!, false)
        gainCheck!!.visibility = LinearLayout.INVISIBLE
        loseLayout?.background = backgroundDrawable
        maintainLayout?.setBackgroundDrawable(resources.getDrawable(R.drawable.cell_selected_layout))
        gainLayout?.background = backgroundDrawable
    }

    fun selectGain() {
        loseText!!.setTextColor(resources.getColor(R.color.color_gray))
        maintainText!!.setTextColor(resources.getColor(R.color.color_gray))
        gainText!!.setTextColor(resources.getColor(R.color.color_black))
        selectedGoal = gainText!!.text.toString()
        loseCheck!!.visibility = LinearLayout.INVISIBLE
        maintainCheck!!.visibility = LinearLayout.INVISIBLE
        zoomInLayout(gainCheck!!)
        toggleWeightTargetPanel(openWeightTargetLayout!!, true)
        loseLayout?.background = backgroundDrawable
        maintainLayout?.background = backgroundDrawable
        gainLayout?.setBackgroundDrawable(resources.getDrawable(R.drawable.cell_selected_layout))
    }

    /**
     * Plays a 250 ms zoom on a checkmark; the onStart callback handles the layout's visibility as
     * the animation begins.
     */
    fun zoomInLayout(layout: LinearLayout) {
        YoYo.with(Techniques.ZoomIn)
            .duration(250)
            .onStart(AnimatorVisibilityCallback(layout, 3))
            .playOn(layout)
    }

    /**
     * Slides the target panel in or out over 200 ms. The slide-in starts only when canShowPanel is
     * true, while slide-out always runs and sets it back to true.
     */
    fun toggleWeightTargetPanel(layout: LinearLayout, show: Boolean) {
        if (show) {
            if (canShowPanel) {
                canShowPanel = false
                YoYo.with(Techniques.SlideInUp)
                    .duration(200)
                    .onStart(AnimatorVisibilityCallback(layout, 1))
                    .playOn(layout)
            }
        } else {
            canShowPanel = true
            YoYo.with(Techniques.SlideOutDown)
                .duration(200)
                .onEnd(AnimatorVisibilityCallback(layout, 2))
                .playOn(layout)
        }
    }

    fun showKgValues() {
        kgText!!.setTextColor(activity?.resources!!.getColor(R.color.color_black))
        lbsText!!.setTextColor(activity?.resources!!.getColor(R.color.color_gray))
        // Pace labels come from the kg array. A saved pace index outside this array, or one that
        // is not numeric, makes the lookup below throw.
        weeklyTargets = ArrayList(context!!.resources.getStringArray(R.array.kg_weekly_target).toList())
        if (weeklyTargets.size > 0) {
            if (WeightGoalUtils.getPace(application!!)!!.isNotEmpty()) {
                selectedTargetIndex = WeightGoalUtils.getPace(application!!)!!
                paceValueText!!.text = weeklyTargets[selectedTargetIndex.toInt()].toString()
            } else {
                paceValueText!!.text = weeklyTargets[0].toString()
                selectedTargetIndex = "0"
            }
        }
        targetInKg = true
        if (weightEdit!!.text!!.isNotEmpty()) {
            // Treats the current field as lbs and divides by 2.205; for example 154 becomes about
            // 69.841 before roundTo(3, ...).
            weightEdit!!.setText(CaloryUtils.roundTo(3, (CaloryUtils.parseWeight2(weightEdit!!.text.toString()) / 2.205f).toDouble()).toString())
        }
    }

    fun showLbsValues() {
        kgText!!.setTextColor(activity?.resources!!.getColor(R.color.color_gray))
        lbsText!!.setTextColor(activity?.resources!!.getColor(R.color.color_black))
        targetInKg = false
        if (weightEdit!!.text!!.isNotEmpty()) {
            // Treats the current field as kg and multiplies by 2.205; for example 70 becomes
            // 154.35, passed to roundTo with 2.
            weightEdit!!.setText(CaloryUtils.roundTo(2, (CaloryUtils.parseWeight2(weightEdit!!.text.toString()) * 2.205f).toDouble()).toString())
        }
        weeklyTargets = ArrayList(context!!.resources.getStringArray(R.array.lbs_weekly_target).toList())
        if (weeklyTargets.size > 0) {
            if (WeightGoalUtils.getPace(application!!)!!.isNotEmpty()) {
                selectedTargetIndex = WeightGoalUtils.getPace(application!!)!!
                paceValueText!!.text = weeklyTargets[selectedTargetIndex.toInt()].toString()
            } else {
                paceValueText!!.text = weeklyTargets[0].toString()
                selectedTargetIndex = "0"
            }
        }
    }

    /**
     * Validates and saves the page, then moves the tutorial on. It stays on the page only when the
     * target panel is visible and the weight field is empty.
     */
    fun saveWeightTarget() {
        weightInput = weightEdit!!.text.toString()

        // The shake is the only feedback for the missing weight; nothing is saved and the page
        // does not advance.
        if (openWeightTargetLayout!!.visibility == View.VISIBLE && weightInput.isEmpty()) {
            YoYo.with(Techniques.Shake)
                .duration(250)
                .playOn(weightEdit!!)
        } else {
            tutorialActivity!!.hideSoftKeyboard()
            WeightGoalUtils.setWeightGoal(CaloryUtils.localizeWeightGoal(selectedGoal), application!!)
            if (openWeightTargetLayout!!.visibility == View.VISIBLE) {
                // The current unit flag is stored under "WeightTargetInKg", the key
                // restoreWeightTarget reads to choose kg or lbs.
                WeightGoalUtils.setPace(selectedTargetIndex, application!!)
                p_2.i(
                    application!!.prefs,
                    "WeightTargetInKg",
                    targetInKg
                )
                if (targetInKg)
                    // formatWeightOrDefault receives the raw input and true; the lbs branch below
                    // instead converts with the same 2.205 factor as showKgValues.
                    WeightGoalUtils.setWeightTarget(
                        CaloryUtils.formatWeightOrDefault(
                            weightInput,
                            true
                        ), application!!
                    )
                else {
                    // The target is stored in kg, so convert the lbs input
                    WeightGoalUtils.setWeightTarget(
                        CaloryUtils.roundTo(
                            3,
                            (CaloryUtils.parseWeight2(weightInput) / 2.205f).toDouble()
                        ).toString(), application!!
                    )

                }
            } else {
                // With maintain selected the panel is hidden, so a zero target and pace index "0"
                // are stored in place of user input.
                WeightGoalUtils.setWeightTarget("0.0f", application!!)
                WeightGoalUtils.setPace("0", application!!)
            }
            tutorialActivity?.performHapticIfEnabled(bottomView!!)
            tutorialActivity?.showNextPage()
        }
    }

    /**
     * Refills weightEdit from the stored target, which saveWeightTarget always writes in kg, then
     * picks the unit saved with it.
     */
    fun restoreWeightTarget() {

        if (WeightGoalUtils.getWeightTarget(application!!)!!.isNotEmpty()) {
            // Filling the field first means showLbsValues multiplies the stored kg by 2.205 and
            // shows lbs, e.g. 70 becomes 154.35.
            weightEdit!!.setText(WeightGoalUtils.getWeightTarget(application!!))
        }

        if (application!!.prefs!!.getBoolean("WeightTargetInKg",true)) {
            showKgValues()
            if (WeightGoalUtils.getWeightTarget(application!!)!!.isNotEmpty()) {
                // showKgValues has just divided the field as if it held lbs, so the stored kg
                // value is written back to undo that.
                weightEdit!!.setText(WeightGoalUtils.getWeightTarget(application!!))
            }
        } else
            showLbsValues()
    }
}
