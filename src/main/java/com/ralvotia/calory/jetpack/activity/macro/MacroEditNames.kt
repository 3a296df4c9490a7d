package com.ralvotia.calory.jetpack.activity.macro

import app.calory.util.CaloryUtils
import com.ralvotia.calory.utils.CaloryApplication

/** The macro's title as the editor shows it: its localized nutrient name. */
fun CaloryUtils.Companion.getMacroTypeTitle(macroType: Int, app: CaloryApplication): String =
    CaloryUtils.nutrientLabel(macroType, app)
