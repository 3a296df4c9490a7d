/*
 * Shows the last onboarding page with the computed daily calorie goal, and bounces that number
 * with spring animations each time the page becomes visible. finishTutorial then stores the goal,
 * builds a ProfileModel from values saved on earlier pages, and opens MainActivity. onCreateView
 * must run before setUserVisibleHint, because the latter dereferences the views it binds. Every
 * AppStore read in finishTutorial uses !!, so a value left unset by an earlier page throws there.
 */
package app.measurement

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.dynamicanimation.animation.DynamicAnimation.ViewProperty as ComponentRegistry
import androidx.dynamicanimation.animation.SpringForce as SpringConfig
import androidx.dynamicanimation.animation.SpringAnimation as ViewAnimator
import app.calory.util.AppStore
import app.calory.util.CaloryUtils
import app.data.SharedInstances
import app.ui.compose.UploadTask as TextUpdater
import com.ralvotia.calory.R
import com.ralvotia.calory.R.id as ViewId
import com.ralvotia.calory.activity.MainActivity
import com.ralvotia.calory.activity.TutorialActivity
import com.ralvotia.calory.model.profile.ProfileModel
import com.ralvotia.calory.receiver.ReminderReceiver
import com.ralvotia.calory.utils.CaloryApplication
import com.ralvotia.calory.view.CustomeTextView
import app.coroutines.CoroutineUtils
import preferences.PreferenceStore
import runnables.PostRunnable
import unnamed.CaloryUnit
import unnamed.Converters as Gender
import unnamed.PaceOptions

class TutorialGoalFragment : Fragment() {
	/**
	 * Set from the application context in onCreateView. Every AppStore call below goes through it.
	 */
	var app: CaloryApplication? = null
	@JvmField
	var bottomView: RelativeLayout? = null
	@JvmField
	var nextFullView: CustomeTextView? = null
	var suggestedGoal: CustomeTextView? = null
	var rootView: RelativeLayout? = null
	@JvmField
	var activity: TutorialActivity? = null
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val rootView = inflater.inflate(R.layout.fragment_tutorial_suggested_goal, container, false)
		app = getActivity()!!.applicationContext as CaloryApplication
		activity = getActivity()!! as TutorialActivity
		val nextView = rootView.findViewById<CustomeTextView>(ViewId.txt_next)
		bottomView = rootView.findViewById(ViewId.relative_botttomView)
		nextFullView = rootView.findViewById(ViewId.txt_next_fullView)
		suggestedGoal = rootView.findViewById(ViewId.txt_suggestedGoal)
		this.rootView = rootView.findViewById(ViewId.relative_rootView)
		val unitView = rootView.findViewById<TextView>(ViewId.txt_kcalUnit)!!
		unitView.text = CaloryUnit.kcal.label
		val kcal_linear = rootView.findViewById<LinearLayout>(ViewId.linear_kcal)

		// Enables ReminderReceiver for the app. DONT_KILL_APP keeps the process running while the
		// component state changes.
		val receiver = ComponentName(app!!.applicationContext, ReminderReceiver::class.java)
		val pm = app!!.packageManager
		pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
			PackageManager.DONT_KILL_APP)

		activity!!.addLayoutListener(this.rootView!!, bottomView!!, nextFullView!!)
		// Both the bottom bar and the full-width next view go to ProfileClickListener on this
		// fragment. Codes 0 and 1 tell the two apart.
		bottomView?.setOnClickListener(ProfileClickListener(this, 0))
		nextFullView?.setOnClickListener(ProfileClickListener(this, 1))
		return rootView
	}

	override fun setUserVisibleHint(isVisibleToUser: Boolean) {
		super.setUserVisibleHint(isVisibleToUser)
		if (isVisibleToUser) {
			activity = getActivity()!! as TutorialActivity
			bottomView!!.elevation = activity!!.dpToPx(3F)
			// The goal is floored to a whole number before formatting. For example, 2143.7 becomes
			// 2143, then "2143", and reaches formatEnergy as 2143.0.
			suggestedGoal!!.text = CaloryUtils.formatEnergy(java.lang.String.valueOf(
				Math.floor(CaloryUtils.calculateCalorieGoal(app!!)
					.toFloat().toDouble()).toInt()).toDouble(), app!!, true)
			val kAnimator = createAnimation(suggestedGoal!!, ViewAnimator.SCALE_X)
			val vAnimator = createAnimation(suggestedGoal!!, ViewAnimator.SCALE_Y)
			// The X and Y scale springs are posted together 150 ms later on the main thread
			// through PostRunnable.
			Handler(Looper.getMainLooper()).postDelayed(PostRunnable(16,kAnimator,vAnimator), 150)
		}
	}

	/**
	 * SpringForce(2f) sets the spring's final position, so the scale settles at 2. A stiffness of
	 * 1500 with a damping ratio of 0.2, which is below 1, gives a fast, strongly overshooting
	 * bounce.
	 */
	fun createAnimation(animationView: View, propertyName: ComponentRegistry): ViewAnimator {
		val builder = ViewAnimator(animationView, propertyName)
		val spring: SpringConfig = SpringConfig(2f)
		spring.setStiffness(1500f)
		spring.setDampingRatio(0.2f)
		builder.spring = spring
		return builder
	}

	fun finishTutorial() {
		PreferenceStore.putBoolean(app!!.prefs, "tutorial_finish", true)
		// The stored suggested goal uses the same flooring as the displayed number. It is read
		// back below as calculatedGoal, so the model matches both the stored and the shown value.
		AppStore.setSuggestedGoal(Math.floor(CaloryUtils.calculateCalorieGoal(app!!)
			.toFloat().toDouble()).toInt(), app!!)
		val model = ProfileModel()
		model.activityLevel = AppStore.getActivityLevel(app!!)!!
		model.name = AppStore.getUserName(app!!)!!
		model.weight = AppStore.getWeight2(app!!)!!.toFloat()
		// The stored weight-goal and gender strings are turned back into values through valueOf.
		// Their saved form must therefore be accepted by those calls.
		model.weightGoal = PaceOptions.valueOf(AppStore.getWeightGoal(
			app!!
		)!!)
		model.height = AppStore.getHeight(app!!)!!.toFloat()
		model.birthdate = AppStore.getBirthDate(app!!)!!
		model.calculatedGoal = AppStore.getSuggestedGoal(app!!).toDouble()
		model.weightTarget = AppStore.getWeightTarget(app!!)!!.toFloat()
		model.pace = AppStore.getPace(app!!)!!.toInt()
		model.gender = Gender.valueOf(AppStore.getGender(app!!)!!)
		// The model is passed to TextUpdater with false and 3, and launched through CoroutineUtils
		// before any navigation happens.
		CoroutineUtils.launch(SharedInstances.preferences,
			TextUpdater(app!!, false, model, 3))
		// Without an activity reference, the logging and navigation are skipped, but the finish
		// flag, goal and profile are still stored.
		if (activity != null) {
			activity!!.logOnboardingStep(5)
			// Finishing the tutorial activity after starting MainActivity keeps Back from
			// returning to onboarding.
			activity!!.startActivity(Intent(activity, MainActivity::class.java))
			activity!!.finish()
		}
	}

	companion object {
		const val defaultCount = 0
	}
}
