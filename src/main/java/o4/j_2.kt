package o4

import android.content.res.Resources
import android.graphics.Typeface
import android.util.LruCache
import app.compat.CompatHolder

/** Core's TypefaceCompat statics under the names compiled code reads: the loader [a], the typeface cache [b] and its key [b]. */
class j_2 private constructor() {
    companion object {
        /** Makes typefaces from font files and resources (TypefaceCompatBaseImpl: CompatHolder kind 13). */
        @JvmField
        val a = CompatHolder(13)

        /** Typefaces made from resources, by the key that [b] builds. */
        @JvmField
        val b = LruCache<String, Typeface>(16)

        /** The cache key of a font resource: package, path, cookie, id and style. */
        @JvmStatic
        fun b(resources: Resources, id: Int, path: String?, cookie: Int, style: Int): String =
            resources.getResourcePackageName(id) + '-' + path + '-' + cookie + '-' + id + '-' + style
    }
}
