package n2

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

/** [bitmap] as Compose's ImageBitmap, under the compiled name. */
@Suppress("FunctionName")
fun e_2(bitmap: Bitmap): ImageBitmap = bitmap.asImageBitmap()
