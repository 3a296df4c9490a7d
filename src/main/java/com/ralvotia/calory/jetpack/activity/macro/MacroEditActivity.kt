/*
 * Lets the user edit one macro's settings in a Compose screen placed below a classic toolbar that
 * holds a back arrow, the macro's title and a save button. onCreate tints those toolbar views with
 * the theme colour, reads the macro from the intent, sets the title from its type, and then hands
 * the title and the macro to ScreenContent. The save button routes through saveMacroListForFoods
 * to a shared click dispatcher. dialogHolder is the only stored view model, and mViewModel and
 * macroViewModel just read or write that same field.
 */
package com.ralvotia.calory.jetpack.activity.macro

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.platform.ComposeView
import app.ui.ScreenContent
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.macro.MacroObject
import com.ralvotia.calory.utils.CaloryApplication
import app.calory.util.CaloryUtils
import app.billing.FatSecretUtils
import app.theme.ThemeColorHelper
import app.macro2.MainViewModel

class MacroEditActivity : BaseActivity() {

    lateinit var appData: CaloryApplication
    lateinit var txt_save: AppCompatTextView
    lateinit var txt_macroName: AppCompatTextView
    lateinit var macroEditActivityCompose: ComposeView
    /**
     * Exposed as a plain Java field. It is null until onCreate reads "macroObj", and onCreate
     * requires that extra to be present.
     */
    @JvmField
    var macroObject: MacroObject? = null
    /**
     * Exposed as a plain Java field and backs both view model properties below.
     */
    @JvmField
    var dialogHolder:MainViewModel?=null

    /** The editor's view model (dialogHolder), as the screen content sets it and the save reads it. */
    var mViewModel: MainViewModel?
        get() = dialogHolder
        set(value) {
            dialogHolder = value
        }

    /**
     * Read-only view of the same field as mViewModel, so both always return the same instance.
     */
    val macroViewModel: MainViewModel?
        get() = dialogHolder

    /** Saves the edited goal, switch and colour of the macro (ClickDispatcher's macro save, 14); the screen closes once saved. */
    fun saveMacroListForFoods() {
        app.callbacks2.ClickDispatcher(this, 14).onClick(txt_save)
    }

    /**
     * Leaves the screen without saving; the View argument is not used.
     */
    fun onBack(view: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_macro_edit_jetpack)
        appData = FatSecretUtils.getAppInstance()
        // A single theme colour is fetched once and applied to the back arrow, the save text and
        // the title text.
        val thmc = ThemeColorHelper.getThemeColorDefault(this)


        macroEditActivityCompose = findViewById<ComposeView>(R.id.macroEditActivityCompose)
        txt_macroName = findViewById(R.id.txt_macroName)
        txt_save = findViewById(R.id.txt_save)


        val ivBackArrow = findViewById<AppCompatImageView>(R.id.ivBackArrow)
        ivBackArrow.setColorFilter(thmc)

        txt_save.setTextColor(thmc)
        txt_macroName.setTextColor(thmc)
        val extras = intent.extras
        // Newer platforms use the typed extra lookup
        macroObject = if (appData.isAndroid13OrLater()) intent.getSerializableExtra("macroObj", MacroObject::class.java) else intent.getSerializableExtra("macroObj") as MacroObject

        // Every tap on save goes through saveMacroListForFoods rather than calling the dispatcher
        // directly.
        txt_save.setOnClickListener{_-> saveMacroListForFoods()}
        // The title must be set before setContent runs, because the content receives the title's
        // text as it reads at that moment.
        txt_macroName.text = CaloryUtils.getMacroTypeTitle(macroObject!!.macroType, appData)
        macroEditActivityCompose.setContent { ScreenContent(txt_macroName.text.toString(),macroObject) }

    }
}
