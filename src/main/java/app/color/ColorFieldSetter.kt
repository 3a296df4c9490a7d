/*
 * Routes one value into the view model according to kind. Kind 0 stores a sanitized search string,
 * kind 1 stores the search-active flag, and any other kind turns a picked Color into a #rrggbb
 * string and clears busy.
 */
package app.color

import java.util.regex.Pattern

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

import app.macro2.MainViewModel
import app.util.Utils

class ColorFieldSetter(val state: MainViewModel?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {

        when(kind){
            0 -> {
                val searchString = value as String
                val filtered = Utils.sanitizeSearchText(searchString) as String
                state!!.searchText.value = filtered
            }
            1 -> {
                state!!.searchActive.value = value as Boolean
            }
            else -> {
                val color = value as Color
                state!!.busy.value = false
                val colorT = color.toArgb()
                if(colorT.toString().length>3) {
                    val r = Integer.toHexString(colorT)
                    // drop the alpha byte
                    val colorString = "#"+r.substring(2)
                    // Take opaque red as an example: its hex is ffff0000, which becomes #ff0000
                    // and matches. A color with alpha below 0x10 has only seven hex digits, so the
                    // cut leaves five and the pattern rejects it. In that case nameText keeps its
                    // old value.
                    if(Pattern.matches("^#([A-Fa-f0-9]{6})$", colorString)){
                        state.nameText.value = colorString
                    }
                }
            }
        }
        return Unit;
    }
}
