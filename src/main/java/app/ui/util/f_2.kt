package app.ui.util

import android.view.ContentInfo

/** A holder of the platform's ContentInfo that hands the wrapped object out (core's ContentInfoCompat.Compat.getWrapped). */
interface f_2 {
    fun z(): ContentInfo
}
