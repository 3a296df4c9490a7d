/*
 * Lets the user edit one macro's daily goal and enabled flag. onCreate reads a serialized
 * MacroObject from the launching intent's "macroObj" extra. It fills the goal field, the switch
 * and the note, unit and name labels from that object. The save listener writes the edited values
 * back into the same object, persists it through MacroDao.updateMacro, calls
 * AppStore.checkMacroStateChange and finishes. Back leaves without writing anything.
 */
package com.ralvotia.calory.activity.macro

import app.theme.ThemeColorHelper
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.calory.util.CaloryUtils
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.macro.MacroObject
import com.ralvotia.calory.utils.CaloryApplication
import com.ralvotia.calory.view.CustomeTextView
import com.google.android.material.switchmaterial.SwitchMaterial
import app.calory.util.AppStore
import unnamed.MacroType
import app.data.MacroDao

class MacroEditActivity : BaseActivity() {

    private var nameText: CustomeTextView? = null
    private var unitText: CustomeTextView? = null
    @JvmField
    var goalValueEdit: AppCompatEditText? = null
    private var noteText: CustomeTextView? = null
    var enabledSwitch: SwitchMaterial? = null
    @JvmField
    var saveText: CustomeTextView? = null
    private var titleText: CustomeTextView? = null
    var macro: MacroObject? = null
    var app: CaloryApplication? = null

    /**
     * Closes without saving, since edits reach the object and the store only through the save
     * listener.
     */
    fun onBack(view: View) { finish() }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_macro_edit)
        this.setStatusBarColors(this.getRowBackgroundColor())
        // The !! throws if the activity is started with no extras at all. A missing "macroObj" key
        // leaves macro null, and the macro!! below then throws.
        val extras = intent.extras!!
        macro = extras.getSerializable("macroObj") as MacroObject?
        app = application as CaloryApplication

        goalValueEdit = findViewById(R.id.edt_goalValue)
        unitText = findViewById(R.id.txt_macroUnit)
        enabledSwitch = findViewById(R.id.switch_button)
        noteText = findViewById(R.id.txt_macroNote)
        nameText = findViewById(R.id.txt_macroName)
        titleText = findViewById(R.id.titleDailyGoals)

        saveText = findViewById(R.id.txt_save)
        // The goal is shown as a whole number truncated toward zero, so a stored 150.7 appears as
        // "150".
        goalValueEdit!!.setText("" + macro!!.goalValue.toInt())
        enabledSwitch!!.isChecked = macro!!.isEnabled

        // Note text per macro type code
        noteText!!.text = when (macro!!.macroType) {
            0 -> getString(R.string.str_protenis_note)
            1 -> getString(R.string.str_carbohydrates_note)
            2 -> getString(R.string.str_fat_note)
            3 -> getString(R.string.str_sodium_note)
            4 -> getString(R.string.str_cholesterol_note)
            5 -> getString(R.string.str_fiber_note)
            6 -> getString(R.string.str_net_carbohydrates_note)
            7 -> getString(R.string.str_sugar_note)
            8 -> getString(R.string.str_caffeine_note)
            // Codes 9, 10 and 11, and any code not listed, fall to the else branch and show no
            // note.
            12 -> getString(R.string.str_potassium_note)
            13 -> getString(R.string.str_iron_note)
            else -> ""
        }
        unitText!!.text = MacroType.macroName(macro!!.macroType)
        nameText!!.text = CaloryUtils.nutrientLabel(macro!!.macroType, app!!)
        saveText!!.setOnClickListener {
            // Only whole-number text that fits in an Int parses here; other text keeps the goal.
            // "150" is stored as 150.0.
            macro!!.goalValue = goalValueEdit!!.text!!.toString().toIntOrNull()?.toDouble() ?: macro!!.goalValue
            macro!!.isEnabled = enabledSwitch!!.isChecked
            // A failing update is swallowed, so the state-change check and finish still run with
            // the edited in-memory object.
            try {
                MacroDao.updateMacro(app!!, macro!!)
            } catch (ignored: Exception) {
            }
            AppStore.checkMacroStateChange(app!!, macro!!)
            finish()
        }
        val accent = ThemeColorHelper.getThemeColorDefault(this)
        enabledSwitch?.let { ThemeColorHelper.tintSwitch(it, this) }
        nameText?.setTextColor(accent)
        saveText?.setTextColor(accent)
        titleText?.setTextColor(accent)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
