package kl

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.squareup.picasso.RequestCreator

/** One image load: c is the placeholder shown until it arrives, a(view) starts it into the view. */
class a0_2(private val request: RequestCreator) {
    @JvmField
    var c: Drawable? = null

    fun a(view: ImageView) {
        c?.let { request.placeholder(it) }
        request.into(view)
    }
}
