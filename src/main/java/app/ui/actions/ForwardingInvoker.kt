/*
 * Stores every argument of an l_2.b call so that the same call can be repeated later as a
 * two-argument function, where the caller supplies only the Composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.actions

import app.ui.compose.e1_2

import app.ui.layout.c1_2

import app.ui.actions.i0_2
import app.ui.actions.l_2

class ForwardingInvoker(val fillMaxSize: androidx.compose.ui.Modifier, val layoutModifier: i0_2, val measurePolicy: c1_2, val reverseLayout: Boolean, val vertical: Boolean, val contentPadding: e1_2, val spacing: Boolean, val arrangement: Int, val alignment: h2.c_2, val flingBehavior: h1.h_2, val overscrollEffect: h2.d_2, val content: h1.f_2, val content2: (Any?) -> Unit, val flags: Int, val changedFlags: Int, val defaultFlags: Int) : (Any?, Any?) -> Unit {
    /**
     * p2 is ignored and p1 must be a Composer. flags is ORed with 1 before going through
     * updateChangedFlags, changedFlags goes through updateChangedFlags as it is, and defaultFlags
     * is passed raw.
     */
    override fun invoke(p1: Any?, p2: Any?) { l_2.b(fillMaxSize, layoutModifier, measurePolicy, reverseLayout, vertical, contentPadding, spacing, arrangement, alignment, flingBehavior, overscrollEffect, content, content2, p1 as androidx.compose.runtime.Composer, androidx.compose.runtime.updateChangedFlags(flags or 1), androidx.compose.runtime.updateChangedFlags(changedFlags), defaultFlags) }
}
