package androidx.appcompat.widget

import android.content.ClipData

/** What a content-info holder reads from the platform's ContentInfo (core's ContentInfoCompat.Compat, a private interface): its source, clip and flags. */
interface v1_2 {
    fun A(): Int

    fun g(): ClipData

    fun y(): Int
}
