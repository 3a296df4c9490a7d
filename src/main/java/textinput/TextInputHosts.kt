package textinput

import android.view.View

/** The view that a text field's input method service is looked up from. */
class InputMethodHost(@JvmField val view: View)

/** The view that a text field's input connection is opened on. */
class TextInputHost(@JvmField val view: View)
