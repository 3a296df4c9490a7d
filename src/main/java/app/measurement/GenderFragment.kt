/*
 * Shows the gender choice screen of the tutorial flow as three rows (other, male, female) and a
 * next button, each wired to a TutorialClickListener built in onCreateView. The choice lives in
 * two places at once: selectedGender holds the chosen label's text, and the views show it through
 * row background, text color and check-mark visibility. Each select method rewrites all three
 * rows, so exactly one row looks selected after any call. The stored gender from AppStore is
 * matched back to a row when the view is created and again each time the fragment becomes visible
 * while resumed. onCreateView must run before any select method, because those methods dereference
 * the views with !!.
 */
package app.measurement

import android.animation.Animator
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.ralvotia.calory.utils.CaloryApplication as AppLocator
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.activity.TutorialActivity
import com.ralvotia.calory.utils.CaloryApplication
import com.ralvotia.calory.view.CustomeTextView
import com.ralvotia.calory.view.IconTextView
import app.calory.util.AppStore

class GenderFragment : Fragment() {

    /**
     * Row labels. The selected label's displayed text is copied into selectedGender, so that field
     * holds whatever the label shows.
     */
    var txtMale: CustomeTextView? = null
    var txtFemale: CustomeTextView? = null
    var txtOther: CustomeTextView? = null
    @JvmField
    var txtNext: CustomeTextView? = null
    @JvmField
    var relativeOther: RelativeLayout? = null

    /**
     * Check-mark glyphs. onCreateView sets their text once, and they are never changed afterwards.
     */
    var iconMaleCheck: IconTextView? = null
    var iconFemaleCheck: IconTextView? = null
    var iconOtherCheck: IconTextView? = null

    @JvmField
    var relativeFemale: RelativeLayout? = null
    @JvmField
    var relativeMale: RelativeLayout? = null
    /**
     * Containers around the check marks. The selection is marked by hiding or showing these
     * containers, not the icons inside them.
     */
    var imgFemaleCheck: LinearLayout? = null
    var imgMaleCheck: LinearLayout? = null
    var imgOtherCheck: LinearLayout? = null

    /**
     * Stays empty until a select method runs. It also stays empty if the stored gender matches
     * none of the three rows.
     */
    @JvmField
    var selectedGender = ""
    @JvmField
    var app: CaloryApplication? = null
    /**
     * Unselected cell drawable taken from the host BaseActivity. It is applied to every row that
     * is not selected.
     */
    var defaultBackground: Drawable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment system attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_gender, container, false)
        app = AppLocator.getAppInstance()
        // The host must be a BaseActivity, or this cast throws. The next line also accepts a null
        // TutorialActivity.
        defaultBackground = (activity as BaseActivity).cellUnselectedDrawable
        val activity = activity as TutorialActivity?
        txtMale = view?.findViewById(R.id.txt_male)
        txtFemale = view?.findViewById(R.id.txt_female)
        txtOther = view?.findViewById(R.id.txt_other)
        relativeFemale = view?.findViewById(R.id.relative_female)
        relativeMale = view?.findViewById(R.id.relative_male)
        relativeOther = view?.findViewById(R.id.relative_other)
        view?.findViewById<RelativeLayout>(R.id.relative_botttomView)
        txtNext = view?.findViewById(R.id.txt_next)
        imgFemaleCheck = view?.findViewById(R.id.img_femaleCheck)
        imgMaleCheck = view?.findViewById(R.id.img_maleCheck)
        imgOtherCheck = view?.findViewById(R.id.img_otherCheck)
        iconMaleCheck = view?.findViewById(R.id.icon_maleCheckMark)
        iconFemaleCheck = view?.findViewById(R.id.icon_feMaleCheckMark)
        iconOtherCheck = view?.findViewById(R.id.icon_otherCheckMark)
        // All three rows get the same checkmark symbol from the app's icon lookup. getAppInstance
        // must return non-null here, or the !! throws.
        iconMaleCheck!!.setText(app!!.getSettingIconByName(getString(R.string.icon_checkmark_symbol2)))
        iconFemaleCheck!!.setText(app!!.getSettingIconByName(getString(R.string.icon_checkmark_symbol2)))
        iconOtherCheck!!.setText(app!!.getSettingIconByName(getString(R.string.icon_checkmark_symbol2)))
        // The index argument tells the shared listener class which row was tapped: 0 is other, 1
        // is male, 2 is female.
        relativeOther?.setOnClickListener(TutorialClickListener(activity, this, 0))
        relativeMale?.setOnClickListener(TutorialClickListener(activity, this, 1))
        relativeFemale?.setOnClickListener(TutorialClickListener(activity, this, 2))
        // The next button uses the two-argument constructor, which takes no row index.
        txtNext?.setOnClickListener(TutorialClickListener(this, activity))

        // restore a stored gender, otherwise default to male
        if (AppStore.getGender(app!!)!!.length > 0) {
            // A stored value that equals none of the three gender strings selects no row, and
            // selectedGender stays empty. The !! means getGender must not return null.
            restoreSelection()
        }
        else {
            // With nothing stored, male is shown as the default.
            selectMale()
        }

        return view
    }


    /**
     * Pager-style adapters call this method when the page is shown or hidden, and they can call it
     * before onCreateView.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // isResumed ensures the views already exist; otherwise the select methods would throw on
        // their !! dereferences. This lets a value stored on another page show up when the user
        // swipes back here.
        if (isVisibleToUser && isResumed) {
            restoreSelection()
        }
    }


    /**
     * The zoom-in lasts 250 ms. The container is made visible only in onStart, so a hidden check
     * does not flash at full size before the zoom begins.
     */
    fun animateCheck(layout: LinearLayout) {
        YoYo.with(Techniques.ZoomIn)
            .duration(250)
            .onStart(object : YoYo.AnimatorCallback {
                override fun call(animator: Animator) {
                    layout.visibility = View.VISIBLE
                }
            }).playOn(layout)
    }

    /**
     * The match is an exact, case-sensitive equality against the app's str_male, str_female and
     * str_other resources. For example, a stored value equal to str_female selects the female row,
     * and any other text selects nothing.
     */
    fun restoreSelection() {

        if (AppStore.getGender(app!!)!!.length > 0) {

            val gender = AppStore.getGender(app!!)!!
            if (gender == app!!.resources.getString(R.string.str_male)) {
                selectMale()
            } else if (gender == app!!.resources.getString(R.string.str_female)) {
                selectFemale()

            } else if (gender == app!!.resources.getString(R.string.str_other)) {
                selectOther()

            }
        }
    }


    /**
     * Every select method sets all three text colors, check containers and backgrounds, so the
     * result does not depend on the previous selection.
     */
    fun selectFemale() {
        txtMale!!.setTextColor(resources.getColor(R.color.color_gray))
        txtFemale!!.setTextColor(resources.getColor(R.color.color_black))
        txtOther!!.setTextColor(resources.getColor(R.color.color_gray))
        selectedGender = txtFemale!!.getText().toString()
        imgMaleCheck!!.visibility = View.INVISIBLE
        animateCheck(imgFemaleCheck!!)
        imgOtherCheck!!.visibility = View.INVISIBLE

        relativeMale?.background = defaultBackground
        // The chosen row gets the cell_selected_layout drawable, and the other two get
        // defaultBackground.
        relativeFemale?.setBackgroundDrawable(resources.getDrawable(R.drawable.cell_selected_layout))
        relativeOther?.background = defaultBackground
    }

    fun selectMale() {
        txtMale!!.setTextColor(resources.getColor(R.color.color_black))
        txtFemale!!.setTextColor(resources.getColor(R.color.color_gray))
        txtOther!!.setTextColor(resources.getColor(R.color.color_gray))
        // Here selectedGender comes from the male label's text, not from str_male.
        selectedGender = txtMale!!.getText().toString()
        animateCheck(imgMaleCheck!!)
        imgFemaleCheck!!.visibility = View.INVISIBLE
        imgOtherCheck!!.visibility = View.INVISIBLE

        relativeMale?.setBackgroundDrawable(resources.getDrawable(R.drawable.cell_selected_layout))
        relativeFemale?.background = defaultBackground
        relativeOther?.background = defaultBackground
    }

    fun selectOther() {
        txtMale!!.setTextColor(resources.getColor(R.color.color_gray))
        txtFemale!!.setTextColor(resources.getColor(R.color.color_gray))
        txtOther!!.setTextColor(resources.getColor(R.color.color_black))
        // The other row follows the same pattern: black text, animated check, and the selected
        // drawable.
        selectedGender = txtOther!!.getText().toString()
        imgMaleCheck!!.visibility = View.INVISIBLE
        imgFemaleCheck!!.visibility = View.INVISIBLE
        animateCheck(imgOtherCheck!!)

        relativeMale?.background = defaultBackground
        relativeFemale?.background = defaultBackground
        relativeOther?.setBackgroundDrawable(resources.getDrawable(R.drawable.cell_selected_layout))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
