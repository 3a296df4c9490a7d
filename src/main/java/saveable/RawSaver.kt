package saveable

import androidx.compose.runtime.saveable.Saver

/** A Saver whose types the compiled callers erased: the value restored and the saved form are both untyped. */
typealias RawSaver = Saver<Any?, Any>
