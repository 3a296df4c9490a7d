package s4

import android.net.Uri

/** A font a font provider found (core's FontsContractCompat.FontInfo, read by field): its file [a], weight and italic flag. */
class f_2(@JvmField val a: Uri, @JvmField val weight: Int, @JvmField val italic: Boolean)
