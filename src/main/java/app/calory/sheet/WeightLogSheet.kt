/*
 * Shows a bottom sheet for adding a weight entry or, in edit mode, changing an existing one. The
 * caller sets isEditMode and editingLog before the view is created. onViewCreated then reads the
 * weight unit, binds the views, derives selectedDate, fills the date and time labels and wires the
 * clickable views to SheetClickListener with codes 0 to 3. The sheet itself mostly holds state:
 * date picks arrive through onDateSet, and SheetClickListener reads the fields and
 * getSelectedDateTime to build and save the entry.
 */
package app.calory.sheet

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.weightLog.WeightLog
import com.ralvotia.calory.utils.CaloryApplication
import com.ralvotia.calory.view.CustomeTextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import fg.f_2 as BottomSheetDialogFragment
import data.WeightLogRepository
import app.data.Constants
import app.billing.DateHelper
import helper.NumberHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import listener.DateChangeListener
import app.theme.ThemeColorHelper
import unnamed.WeightUnit

class WeightLogSheet : BottomSheetDialogFragment(), DateChangeListener {

    // VIEWS
    lateinit var rootView: View
    lateinit var titleText: CustomeTextView
    lateinit var dateText: CustomeTextView
    lateinit var timeText: CustomeTextView
    lateinit var weightInput: AppCompatEditText
    lateinit var addButton: CustomeTextView
    lateinit var cancelButton: CustomeTextView
    lateinit var backButton: LinearLayout
    lateinit var inputBox: RelativeLayout
    lateinit var dateTimeRow: LinearLayout

    // DATA
    var selectedDate: String = ""
    /**
     * Holds the unit string from the repository. It is shown in the title and compared with
     * WeightUnit.kg to set isKgUnit.
     */
    var weightUnit: String = ""
    var isKgUnit: Boolean = false
    /**
     * isEditMode and editingLog are read during onViewCreated, so they must be assigned before the
     * sheet is shown.
     */
    var isEditMode: Boolean = false
    var editingLog: WeightLog? = null

    /** The log being edited, under the name BaseActivity sets it by. */
    var editLog: WeightLog?
        get() = editingLog
        set(value) { editingLog = value }

    // SYSTEM
    lateinit var app: CaloryApplication

    companion object {
        /** Merges the calendar-selected date with the user-chosen clock time into a single [Date]. */
        fun getSelectedDateTime(sheet: WeightLogSheet): Date {
            // In 12-hour mode the label text is first converted to 24-hour form, so the string
            // passed to parseDateTime carries 24-hour time.
            val time =
                if (DateFormat.is24HourFormat(sheet.activity as BaseActivity))
                    sheet.timeText.text.toString()
                else DateHelper.convertTo24Hour(sheet.timeText.text.toString())
            // The string is selectedDate, a space, the clock time, a colon, and then a field of
            // the current time string chosen by Constants.sortFifth. That last part comes from the
            // current time, not from the user's choice.
            return DateHelper.parseDateTime(
                "${sheet.selectedDate} $time:${DateHelper.getDateField(
                    Constants.sortFifth, DateHelper.getCurrentTimeString()
                )}"
            )
        }
    }

    //region LIFECYCLE
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        g0(2)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.fragment_bottom_sheet_weight_log, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        app = CaloryApplication.getAppInstance()
        // The unit must be loaded before initializeUI, which builds the title and isKgUnit from
        // it. The !! throws if the repository returns null.
        weightUnit = WeightLogRepository.getWeightUnit(app)!!
        initializeUI()
        initializeColors()
        // initializeDateAndTime relies on selectedDate, which initializeUI sets.
        initializeDateAndTime()
        setListeners()
        triggerKeyboard()
        prefillFieldForEditMode()
    }

    override fun onStart() {
        super.onStart()
        (view?.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }
    //endregion

    //region UI INIT
    private fun initializeUI() {
        inputBox        = rootView.findViewById(R.id.realtive_inputbox)
        dateTimeRow     = rootView.findViewById(R.id.realtive_datetime)
        addButton       = rootView.findViewById(R.id.txt_add_weight)
        dateText        = rootView.findViewById(R.id.txt_date)
        titleText       = rootView.findViewById(R.id.txt_weightTitle)
        timeText        = rootView.findViewById(R.id.txt_time)
        backButton      = rootView.findViewById(R.id.linear_back)
        weightInput     = rootView.findViewById(R.id.edt_weight)
        cancelButton    = rootView.findViewById(R.id.txt_cancel)

        backButton.setOnClickListener(SheetClickListener(this@WeightLogSheet, 0))

        titleText.text = "Weight ($weightUnit)"
        // Any unit other than the kg value counts as pounds when SheetClickListener converts the
        // input.
        isKgUnit = weightUnit == WeightUnit.kg.toString()

        // The date and time row is shown in both create and edit mode
        dateTimeRow.visibility = View.VISIBLE

        // In edit mode the date starts from editingLog's timestamp, otherwise from the current
        // date.
        selectedDate = if (isEditMode)
            // The pattern matches the format of Date.toString(), which is also the fallback. A log
            // with no timestamp therefore yields today's date.
            DateHelper.formatSqlDate(DateHelper.parseDate(editingLog?.timestamp ?: Date().toString(), "EEE MMM dd HH:mm:ss zzzz yyyy"))
        else DateHelper.getCurrentDateString()
    }
    //endregion

    //region STYLE BY PREFERENCES
    private fun initializeColors() {

        val color = ThemeColorHelper.getThemeColorDefault(requireActivity(), 2)

        addButton.setTextColor(color)
        cancelButton.setTextColor(color)
    }
    //endregion

    //region DATE AND TIME BEHAVIOR
    private fun initializeDateAndTime() {

        val cal = DateHelper.getDateObj(selectedDate)
        // The label uses the default locale's date style, while selectedDate keeps the SQL form
        // used for saving.
        dateText.text = java.text.DateFormat.getDateInstance().format(cal)

        if(isEditMode) {
            val logDate = DateHelper.parseDate(editingLog?.timestamp ?: Date().toString(), "EEE MMM dd HH:mm:ss zzzz yyyy")
            // Locale.US keeps the HH:mm digits in ASCII before they are handed to
            // convertTo12HourFormat.
            val logTime24 = SimpleDateFormat("HH:mm", Locale.US).format(logDate)
            timeText.text = (activity as BaseActivity).convertTo12HourFormat(logTime24)
        } else {
            val currentTime = DateHelper.getCurrentTimeString()
            timeText.text = (activity as BaseActivity).convertTo12HourFormat(currentTime)
        }

        // Code 1 makes SheetClickListener open the date picker, which reports back through
        // onDateSet. Code 2 opens the time picker, which is given timeText.
        dateText.setOnClickListener(SheetClickListener(this@WeightLogSheet, 1))
        timeText.setOnClickListener(SheetClickListener(this@WeightLogSheet, 2))
    }
    //endregion

    //region EVENTS
    private fun setListeners() {
        addButton.setOnClickListener(SheetClickListener(this@WeightLogSheet, 3))
    }
    //endregion

    //region KEYBOARD
    private fun triggerKeyboard() {
        if (weightInput.requestFocus()) {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(weightInput, InputMethodManager.SHOW_IMPLICIT)
        }
    }
    //endregion

    //region BOTTOM SHEET BEHAVIOR
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.setOnShowListener(DialogShowListener(3))
        return bottomSheetDialog
    }
    //endregion

    /**
     * Updates the displayed date and the stored [selectedDate].
     *
     * The editing entry is only written when the user taps Save in [SheetClickListener].
     */
    override fun onDateSet(calendar: Calendar) {
        val displayDate = java.text.DateFormat.getDateInstance().format(calendar.time)
        // selectedDate takes the SQL form so that getSelectedDateTime can combine it with the time
        // when the user saves.
        selectedDate = DateHelper.formatSqlDate(calendar.time)
        dateText.text  = displayDate
    }

    //region EDIT MODE
    private fun prefillFieldForEditMode() {
        if (isEditMode) {
            addButton.text = ContextCompat.getString(app, R.string.str_btn_update)
            // The stored weight is formatted by NumberHelper.formatWithComma before it is put in
            // the field.
            val prefillValue = editingLog?.weight
                ?.let { NumberHelper.formatWithComma(it, app, true) }
            weightInput.setText(prefillValue.toString())
            // Places the cursor after the prefilled text. A null text gives position 0.
            weightInput.setSelection(weightInput.text?.length ?: 0)
        } else {
            addButton.text = ContextCompat.getString(app, R.string.str_save)
        }
    }
    //endregion
}
