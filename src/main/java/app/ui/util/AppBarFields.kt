package app.ui.util

import android.graphics.drawable.Drawable
import com.google.android.material.appbar.AppBarLayout

// The app bar's parts under the names that its lift animation listener (AnimatorUpdateDispatcher) reads.

/** The drawable over the status bar. */
val AppBarLayout.D0: Drawable?
    get() = statusBarForeground

/** The listeners told when the bar lifts; the bar keeps them in a private list, so they are read from there. */
val AppBarLayout.z0: List<*>
    get() = AppBarLayout::class.java.getDeclaredField("liftOnScrollListeners").apply { isAccessible = true }.get(this) as List<*>
