/*
 * Handles the clicks on the weight-goal tutorial screen, with the constructor's action code
 * choosing what each click does. It picks gain, lose or maintain, saves the weight target, opens
 * the weekly pace picker, or switches the unit the values are shown in. It reads and drives state
 * held on the owning TutorialWeightGoalFragment, such as its weight field, pace text and
 * targetInKg flag.
 */
package app.measurement

import android.app.AlertDialog
import android.view.View
import app.food2.PickerClickListener
import com.ralvotia.calory.R
import meallist.DismissClickListener
import java.util.Locale
import unnamed.PaceOptions

/**
 * Action codes: 0 gain, 1 lose, 2 maintain, 3 and 4 both save the target, 5 opens the pace dialog,
 * and any other value toggles the display unit.
 */
internal class TutorialClickListener2(
	private val owner: TutorialWeightGoalFragment,
	private val action: Int
) : View.OnClickListener {
	override fun onClick(view: View?) {
		when (action) {
			0 -> {
				// The gain and lose branches clear focus from the weight field before switching,
				// but the maintain branch leaves focus where it is.
				owner.weightEdit!!.clearFocus()
				owner.tutorialActivity!!.performHapticIfEnabled(owner.gainLayout!!)
				owner.selectGain()
			}
			1 -> {
				owner.weightEdit!!.clearFocus()
				owner.tutorialActivity!!.performHapticIfEnabled(owner.loseLayout!!)
				owner.selectLose()
			}
			2 -> {
				owner.tutorialActivity!!.performHapticIfEnabled(owner.maintainLayout!!)
				owner.selectMaintain()
			}
			3 -> {
				owner.saveWeightTarget()
			}
			4 -> {
				owner.saveWeightTarget()
			}
			5 -> {
				owner.weightEdit!!.clearFocus()
				if (owner.tutorialActivity != null) {
					owner.tutorialActivity!!.hapicPerform(
						owner.paceValueText!!
					)
				}
				owner.tutorialActivity!!.hideSoftKeyboard()
				var items: Array<String>
				// The pace options follow the target unit, so the kg list and the lbs list are
				// never mixed in one dialog.
				if (owner.targetInKg) {
					items = PaceOptions.kgPaces.toTypedArray()
				} else {
					items = PaceOptions.lbsPaces.toTypedArray()
				}

				// The current pace text is compared with each option, ignoring case. When several
				// options match, the last one wins. When none match, the first option is
				// preselected.
				var checkedItem = 0
				for (i in items.indices) {
					if (owner.paceValueText!!.text.toString().lowercase(Locale.getDefault())
							.equals(items[i].lowercase(Locale.getDefault()))
					) {
						checkedItem = i
					}
				}
				// The single-choice list has no listener, so picking an item alone changes
				// nothing. The choice is applied only by PickerClickListener on OK, and Cancel
				// just dismisses the dialog.
				AlertDialog.Builder(owner.getActivity()!!)
					.setTitle(R.string.txt_weeklytarget)
					.setSingleChoiceItems(items, checkedItem, null)
					.setNegativeButton(
						owner.application!!.resources.getString(R.string.str_cancel),
						DismissClickListener(8)
					)
					.setPositiveButton(
						owner.application!!.resources.getString(R.string.str_ok),
						PickerClickListener(2, owner, items)
					)
					.show()
			}
			else -> {
				// This switches to the other unit: a kg target shows lbs values, and a lbs target
				// shows kg values.
				if (owner.targetInKg) {
					owner.showLbsValues()
				} else {
					owner.showKgValues()
				}
			}
		}
	}
}
