package app.listeners

import android.widget.CompoundButton
import com.google.android.material.chip.Chip

/**
 * The checked-change listener set on a Material chip: the chip keeps it in a private field and its own
 * checked-change step forwards each change to it.
 */
object ChipListener {
    private val field = Chip::class.java.getDeclaredField("onCheckedChangeListener").apply { isAccessible = true }

    @JvmStatic
    fun of(chip: Chip): CompoundButton.OnCheckedChangeListener? = field.get(chip) as CompoundButton.OnCheckedChangeListener?
}
