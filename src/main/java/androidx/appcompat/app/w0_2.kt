package androidx.appcompat.app

import androidx.appcompat.widget.ActionBarContainer

/** appcompat's WindowDecorActionBar under the name that compiled code casts to. */
typealias w0_2 = WindowDecorActionBar

/** The bar's container view (its package-private mContainerView). */
val WindowDecorActionBar.Z: ActionBarContainer
    get() = mContainerView
