package theme

// The colours of a dialog's cancel button, as the button label steps (app.ui.ComposeModifierFactory kinds 8 and 9) read them.

/** The primary dialog palette: [cancelTextColor] is the cancel label's colour (an ARGB int). */
data class PrimaryPalette(@JvmField val cancelTextColor: Int)

/** The secondary dialog palette: [cancelTextColor] is the cancel label's colour (an ARGB int). */
data class SecondaryPalette(@JvmField val cancelTextColor: Int)
