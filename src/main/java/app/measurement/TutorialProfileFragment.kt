/*
 * Runs the onboarding page that collects the user's name and birth date. onCreateView binds the
 * views, styles both input cells with the unselected cell drawable, and wires the focus, date
 * picker and next listeners. setUserVisibleHint prefills the fields from AppStore. validateAndSave
 * is the gate to the next page: it shakes the first empty field, or stores both values and moves
 * on.
 */
package app.measurement

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import app.billing.FatSecretUtils
import app.calory.util.AppStore
import app.calory.util.CaloryUtils
import app.food.callbacks.FocusChangeListener
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.ralvotia.calory.R
import com.ralvotia.calory.R.id as ViewId
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.activity.TutorialActivity
import com.ralvotia.calory.utils.CaloryApplication
import com.ralvotia.calory.view.CustomeTextView
import java.util.Calendar

class TutorialProfileFragment : Fragment() {
	/**
	 * Both strings hold the values last read by validateAndSave. They stay empty until it runs.
	 */
	var nameText = ""
	var birthDate = ""
	var rootView: RelativeLayout? = null
	@JvmField
	var activity: TutorialActivity? = null
	@JvmField
	var app: CaloryApplication? = null
	@JvmField
	var birthDateView: AppCompatTextView? = null
	@JvmField
	var nameInput: AppCompatEditText? = null
	var birthDateLayout: RelativeLayout? = null
	var bottomView: RelativeLayout? = null
	var nextFullView: CustomeTextView? = null
	var background: Drawable? = null


	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val rootView = inflater.inflate(R.layout.fragment_tutorial_profile_framgnet, container, false)
		app = FatSecretUtils.getAppInstance()
		// The birth date cell gets its own copy of this drawable, and the name field uses the
		// drawable itself.
		background = (getActivity() as BaseActivity).cellUnselectedDrawable
		activity = getActivity()!! as TutorialActivity
		birthDateView = rootView.findViewById(ViewId.txt_birthDate)
		birthDateLayout = rootView.findViewById(ViewId.relative_birthDate)
		nameInput = rootView.findViewById(ViewId.edt_name)
		nameInput!!.typeface = CaloryUtils.getTypeface(context!!, 3)
		bottomView = rootView.findViewById(ViewId.relative_botttomView)
		val nextView = rootView.findViewById<CustomeTextView>(ViewId.txt_next)
		this.rootView = rootView.findViewById(ViewId.relative_rootView)
		nextFullView = rootView.findViewById(ViewId.txt_next_fullView)
		activity!!.addLayoutListener(this.rootView!!, bottomView!!, nextFullView!!)
		// Today's year, month and day, plus the calendar itself, go to the date picker listener,
		// presumably as its starting date.
		val myCalendar = Calendar.getInstance()
		val year = myCalendar[Calendar.YEAR]
		val month = myCalendar[Calendar.MONTH]
		val day = myCalendar[Calendar.DAY_OF_MONTH]
		// Mutating the copy keeps changes to its state from reaching the name field, which uses
		// the shared drawable. When the drawable has no constant state, both cells use the same
		// instance.
		birthDateLayout!!.background = background?.constantState?.newDrawable()?.mutate() ?: background
		nameInput!!.background = background
		nameInput!!.onFocusChangeListener = FocusChangeListener(this, 3)
		birthDateView!!.setOnClickListener(DatePickerClickListener(this, year, month, day, myCalendar))
		bottomView?.setOnClickListener(ButtonClickListener(this, 0))
		nextFullView!!.setOnClickListener(ButtonClickListener(this, 1))
		return rootView
	}

	override fun setUserVisibleHint(isVisibleToUser: Boolean) {
		super.setUserVisibleHint(isVisibleToUser)
		// isAdded guards the getActivity()!! cast. The views are still dereferenced with !!, so
		// onCreateView must have run first.
		if (isVisibleToUser && isAdded) {
			activity = getActivity()!! as TutorialActivity
			bottomView!!.elevation = activity!!.dpToPx(3F)
			val name = AppStore.getUserName(app!!)!!
			// The field is prefilled only for a non-empty stored value. An empty stored name
			// therefore never wipes text the user already typed.
			if (name.length > 0) {
				nameInput!!.setText(AppStore.getUserName(app!!).toString())
			}
			val birthdate = AppStore.getBirthDate(app!!)!!
			if (birthdate.length > 0) {
				birthDateView!!.text = AppStore.getBirthDate(app!!).toString()
			}
		}
	}

	fun validateAndSave() {
		nameText = nameInput!!.text.toString()
		birthDate = birthDateView!!.text.toString()
		// The name is checked before the birth date. When both are empty, only the name field
		// shakes, and nothing is saved until both are filled.
		if (nameText.isEmpty()) {
			YoYo.with(Techniques.Shake)
				.duration(250).playOn(nameInput!!)
		} else if (birthDate.isEmpty()) {
			YoYo.with(Techniques.Shake)
				.duration(250).playOn(birthDateView!!)
		} else {
			// The keyboard is hidden and both values are saved before showNextPage, so the next
			// page can read them from AppStore.
			activity!!.hideSoftKeyboard()
			AppStore.setUserName(nameText, app!!)
			AppStore.setBirthDate(birthDate, app!!)
			activity?.performHapticIfEnabled(bottomView!!)
			activity!!.showNextPage()
		}
	}

	companion object {
		const val defaultCount = 0
	}
}
