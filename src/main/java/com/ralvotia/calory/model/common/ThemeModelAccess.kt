package com.ralvotia.calory.model.common

import android.content.Context
import android.content.res.Resources
import androidx.core.content.ContextCompat
import com.ralvotia.calory.utils.CaloryApplication

/*
 * The theme model reads the application through CaloryApplication.instance, which the application sets when it
 * starts: its resources and colours are read from it as it is then.
 */
internal val CaloryApplication?.resources: Resources get() = this!!.resources

internal object ThemeColorAccess {
    fun getColor(context: Context?, id: Int): Int = ContextCompat.getColor(context!!, id)
}
