/*
 * Unwraps the platform android.graphics.Canvas from Compose's AndroidCanvas and from
 * graphics.canvas.Measurement. The file-wide Suppress is what lets this code read
 * AndroidCanvas.internalCanvas, which is not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package graphics.canvas

import android.graphics.Canvas
import androidx.compose.ui.graphics.AndroidCanvas
import androidx.compose.ui.graphics.Canvas as Measurement

abstract class CanvasAccess {
    companion object {
        val sharedCanvas: Canvas = Canvas()

        /**
         * Here Measurement is the import alias for the Compose Canvas. A null source, or one that
         * is not an AndroidCanvas, makes the cast throw.
         */
        fun asAndroidCanvas(source: Measurement?): Canvas {
            return (source as AndroidCanvas).internalCanvas
        }

        /** The platform canvas a painter's [graphics.canvas.Measurement] draws on. */
        @JvmStatic
        fun nativeCanvas(source: graphics.canvas.Measurement): Canvas = source.canvas
    }
}
