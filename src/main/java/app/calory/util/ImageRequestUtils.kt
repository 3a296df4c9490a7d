/*
 * Helpers for image requests: one decides from the request type whether a placeholder may be used,
 * and the other picks a drawable from a direct value, a resource id or a fallback, in that order.
 */
package app.calory.util

import android.graphics.drawable.Drawable
import kotlin.NoWhenBranchMatchedException as v_2
import display.size.ScreenSizeResolver
import kotlin.jvm.internal.k_2
import n8.ImageDefaults
import n8.ImageRequest

object ImageRequestUtils {

    val defaultOptions = ImageDefaults()

    fun isPlaceholderAllowed(imageRequest: ImageRequest): Boolean {
        // Branches on the enum ordinal, so reordering the enum's constants changes the result; an
        // ordinal above 2 throws NoWhenBranchMatchedException.
        return when(imageRequest.type.ordinal) {
            0, 1 -> true
            2 -> imageRequest.placeholder.drawable == null && imageRequest.size is ScreenSizeResolver
            else -> throw v_2()
        }
    }

    fun resolveDrawable(imageRequest: ImageRequest, resourceId: Drawable?, sizedResourceId: Int?, `fun`: Drawable?): Drawable? {
        var drawable = resourceId
        return if (drawable == null) {
            if (sizedResourceId != null) {

                val subResourceId = sizedResourceId
                // Id 0 yields null without trying the fallback, so a non-null zero id overrides
                // the last parameter.
                drawable = if (subResourceId == 0) {
                    null
                } else {
                    val cont = imageRequest.context
                    k_2.n(cont, subResourceId)
                        ?: throw IllegalStateException("Invalid resource ID: $subResourceId")
                }
                drawable
            } else {
                `fun`
            }
        } else {
            drawable
        }
    }

}
