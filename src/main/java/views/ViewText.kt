package views

import android.widget.TextView

/** The text a text view shows, as a plain string ("" when it shows none). */
fun textOf(view: TextView): String = view.text?.toString() ?: ""
