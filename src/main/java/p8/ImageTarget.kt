package p8

import android.graphics.drawable.Drawable

/** Where a request's image goes: told when the load starts (with the placeholder) and how it ends. */
interface ImageTarget {
    fun onStart(placeholder: Drawable?)

    fun onSuccess()

    fun onError()
}
