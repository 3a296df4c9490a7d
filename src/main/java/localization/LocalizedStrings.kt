package localization

import android.content.Context

object LocalizedStrings {
    /** True when text is the string resource id in the app's current language. */
    @JvmStatic
    fun matches(context: Context, id: Int, text: String?): Boolean = context.getString(id) == text
}
