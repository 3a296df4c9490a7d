package fg

import com.google.android.material.bottomsheet.BottomSheetDialog

/** The dialog that a bottom sheet fragment creates. */
typealias e_2 = BottomSheetDialog
