/*
 * Shows a bottom sheet for editing the value of one water preset. The caller must assign preset
 * before the view is created, because onViewCreated reads preset.value while filling the input.
 * Before raising the keyboard, onViewCreated binds the views, writes the unit label, tints the
 * buttons with the theme colour, and wires Cancel and Save to WaterPresetClickListener with codes
 * 0 and 1. Saving and closing are left to that listener.
 */
package app.calory.sheet

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import com.ralvotia.calory.R
import com.ralvotia.calory.model.common.ThemeModel
import com.ralvotia.calory.model.waterPreset.WaterPreset
import com.ralvotia.calory.utils.CaloryApplication
import com.ralvotia.calory.view.CustomeTextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import fg.f_2 as BottomSheetDialogFragment
import helper.WaterHelper
import app.theme.ThemeColorHelper

class WaterPresetEditSheet : BottomSheetDialogFragment() {

    // VIEWS
    lateinit var rootView: View
    lateinit var presetInput: AppCompatEditText
    lateinit var txtCancel: CustomeTextView
    lateinit var txtSave: CustomeTextView
    lateinit var txtUnit: CustomeTextView

    // DATA
    lateinit var preset: WaterPreset

    // SYSTEM
    lateinit var app: CaloryApplication

    //region LIFECYCLE
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        g0(2)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(R.layout.fragment_botttom_sheet_dialog_water_preset_edit, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        app = CaloryApplication.getAppInstance()

        // initializeView must run first, because the other three initialize calls use the lateinit
        // view fields it assigns.
        initializeView()
        initializeText()
        initializeColor()
        initializeClick()

        openKeyboard()
    }

    /**
     * Clears the background of the container holding the inflated layout, so only the layout's own
     * background is seen.
     */
    override fun onStart() {
        super.onStart()
        (view?.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }
    //endregion

    //region INITIALIZATION
    private fun initializeView() {
        presetInput   = rootView.findViewById(R.id.edt_waterPreset)
        txtCancel     = rootView.findViewById(R.id.txt_cancel)
        txtSave       = rootView.findViewById(R.id.txt_save)
        txtUnit       = rootView.findViewById(R.id.txt_waterUnit)
    }

    private fun initializeText() {
        // PREFILL PRESET VALUE
        presetInput.setText(WaterHelper.formatVolume(preset.value))

        // UNIT TEXT
        val unitText: String = CaloryApplication.getUnitSystemName()
        // The label is the water-presets string followed by the unit system name in parentheses.
        txtUnit.text = requireContext().getString(R.string.str_water_presets)+" ($unitText)"
    }

    private fun initializeColor() {

        val color = ThemeColorHelper.getThemeColorDefault(requireActivity(), 2)

        // Cancel shows the theme colour as text and Save shows it as background. ThemeModel then
        // picks the text colour for Save to suit the theme.
        txtCancel.setTextColor(color)

        txtSave.setBackgroundColor(color)

        ThemeModel.setTextColorAsPerTheme(txtSave)
    }

    private fun initializeClick() {
        txtCancel.setOnClickListener(WaterPresetClickListener(this, 0))
        txtSave.setOnClickListener(WaterPresetClickListener(this, 1))
    }
    //endregion

    //region KEYBOARD HANDLING
    private fun openKeyboard() {
        // requestFocus returns false when the field cannot take focus, and then no keyboard is
        // requested. SHOW_IMPLICIT is only a request, which the input method may ignore.
        if (presetInput.requestFocus()) {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(presetInput, InputMethodManager.SHOW_IMPLICIT)
        }
    }
    //endregion

    //region SHEET BEHAVIOR
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The show listener is set here, before the dialog is shown, so it takes effect on the
        // first show.
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.setOnShowListener(DialogShowListener(2))
        return bottomSheetDialog
    }
    //endregion
}
