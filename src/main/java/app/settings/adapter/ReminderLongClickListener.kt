/*
 * Opens an edit/delete dialog when a non-default reminder is long-pressed. The dialog header and
 * both action icons take one theme colour. The icon and time text are black when
 * ThemeModel.isDarkModeWithMaterialU is true and white otherwise, and the time is shown in 12-hour
 * form. Edit passes the row's title view, the model and the dialog to DialogClickListener, while
 * delete passes the dialog and the model to ActionClickListener.
 */
package app.settings.adapter

import android.app.Dialog
import android.graphics.Color
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.myfood.ActionClickListener
import app.myfood.DialogClickListener
import app.theme.ThemeColorHelper
import com.ralvotia.calory.R
import com.ralvotia.calory.model.common.ThemeModel
import com.ralvotia.calory.model.reminder.ReminderModel
import com.ralvotia.calory.view.CustomeTextView
import kotlin.jvm.internal.Ref
import androidx.core.content.ContextCompat as ResourceCompat

/**
 * Handles long-click on a reminder row, opening the edit/delete dialog.
 */
class ReminderLongClickListener(
    private val holder: RecyclerView.ViewHolder,
    private val adapter: ReminderAdapter,
    private val remindRef: Ref.ObjectRef<Any>
) : View.OnLongClickListener {

    /**
     * Returns true even for default reminders, so the long press is consumed and no click follows;
     * no dialog opens for those reminders.
     */
    override fun onLongClick(v: View): Boolean {
        val reminderNew = remindRef.element as ReminderModel
        val txtTime = (holder as SwitchRowHolder).title

        // The adapter attaches this listener only to non-default rows; this check reads the model
        // again at press time before a dialog is built.
        if (!reminderNew.isDefaultReminder) {
            val dialog = Dialog(adapter.reminderActivity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
            dialog.setContentView(R.layout.layout_edit_delete_reminder)
            val ivDrink = dialog.findViewById<AppCompatImageView>(R.id.ivDrink)
            val tvDate = dialog.findViewById<TextView>(R.id.tvDate)
            val tvDrinkname = dialog.findViewById<CustomeTextView>(R.id.tvDrinkname)
            val relativetop = dialog.findViewById<RelativeLayout>(R.id.relative_topView)
            val ivEdit = dialog.findViewById<ImageView>(R.id.ivEdit)
            val ivDelete = dialog.findViewById<ImageView>(R.id.ivDelete)
            ivDrink.visibility = View.VISIBLE
            // Only the icon and the time appear in the header; the name label is hidden.
            tvDrinkname.visibility = View.GONE

            // One colour fills the header and tints both action icons, so all three match.
            val generatedColor = ThemeColorHelper.getThemeColorDefault(ThemeColorHelper.INSTANCE, adapter.reminderActivity, 2)
            relativetop.setBackgroundColor(generatedColor)
            ivEdit.setColorFilter(generatedColor)
            ivDelete.setColorFilter(generatedColor)

            // caloryApplication is dereferenced with !!, so the screen's application must be set
            // before a long press.
            ivDrink.setImageDrawable(ResourceCompat.getDrawable(adapter.reminderActivity.caloryApplication!!, R.drawable.ic_date_time))
            if (ThemeModel.isDarkModeWithMaterialU(adapter.reminderActivity.caloryApplication!!)) {
                tvDate.setTextColor(Color.parseColor("#000000"))
                tvDrinkname.setTextColor(Color.parseColor("#000000"))
                ivDrink.setColorFilter(Color.parseColor("#000000"))
            } else {
                tvDate.setTextColor(ResourceCompat.getColor(adapter.reminderActivity, R.color.white))
                tvDrinkname.setTextColor(ResourceCompat.getColor(adapter.reminderActivity, R.color.white))
                ivDrink.setColorFilter(ResourceCompat.getColor(adapter.reminderActivity, R.color.white))
            }

            tvDate.text = adapter.reminderActivity.convertTo12HourFormat(reminderNew.reminderTimeString)
            var relative_edit = dialog.findViewById<RelativeLayout>(R.id.relative_edit)
            var relative_delete = dialog.findViewById<RelativeLayout>(R.id.relative_delete)

            // Edit receives the row's title view, the model, this dialog and 1; delete receives
            // the screen, the dialog and the model.
            relative_edit.setOnClickListener(DialogClickListener(adapter.reminderActivity, txtTime, reminderNew, dialog, 1))
            relative_delete.setOnClickListener(ActionClickListener(adapter.reminderActivity, dialog, reminderNew))
            dialog.show()
        }
        return true
    }
}
