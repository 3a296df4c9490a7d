/*
 * Builds its layout by hand against the composer: an outer layout node and a nested row node. Each
 * node is created or reused, then given a measure policy, the local map and a key hash before its
 * children are emitted. The title text depends on isDays. The row's button is built from onSelect,
 * items and settings. All of this runs only when the skip test fails; otherwise the whole group is
 * skipped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import com.ralvotia.calory.R
import com.ralvotia.calory.utils.CaloryApplication
import androidx.compose.runtime.MutableState

/**
 * Content of the days/hours selection popup: a title, a lazy list of the items and a row
 * with a cancel label and a confirm button.
 */
class SelectionDialogContent(
    val isDays: Boolean,
    val application: CaloryApplication,
    val items: List<*>,
    val settings: MutableState<*>,
    val textColor: Long,
    val onCancel: () -> Unit,
    val onSelect: (Int) -> Unit
) : (v1.m_2, Int) -> Unit {
    override fun invoke(composer: v1.m_2, changed: Int) {
        val composerImpl = composer as v1.q_2
        // The body runs unless (changed and 0xb) equals 2 and the composer is skipping. For
        // example, changed 2 while skipping goes to skipToGroupEnd, and changed 4 always rebuilds.
        if ((changed and 0xb) != 2 || !composerImpl.skipping) {
            val modifier = androidx.compose.foundation.layout.a_2.q(
                h2.n_2.b,
                0.0f,
                10f,
                1
            )
            // Fields are copied to locals once, and these locals feed the title, list and button
            // below.
            val currentIsDays = isDays
            val currentItems = items
            val currentSettings = settings
            val currentTextColor = textColor
            val m2 = composer as v1.q_2
            m2.W(-483455358)
            val measurePolicy = h1.v_2.a(h1.j_2.c, h2.b_2.q0, m2)
            m2.W(-1323940314)
            val keyHash = m2.P
            val localMap = m2.p()
            val function = c3.k_2.b
            val materialized = androidx.compose.ui.layout.a_2.g(modifier)
            // element is computed once and reused for the row below; when it is false,
            // invalidApplier is called before any node work.
            val element = m2.a is v1.d_2
            if (!element) {
                androidx.compose.runtime.invalidApplier()
            }
            m2.Z()
            // When m2.O is true, a node is made through c3.k_2.b; otherwise m2.l0() is called
            // instead.
            if (m2.O) {
                m2.o(function)
            } else {
                m2.l0()
            }
            val setMeasurePolicy = c3.k_2.e
            // Measure policy and local map are set through x7.f_2.t with setters taken from
            // c3.k_2, and the same setters are reused for the row.
            x7.f_2.t(m2, measurePolicy, setMeasurePolicy)
            val setLocalMap = c3.k_2.d
            x7.f_2.t(m2, localMap, setLocalMap)
            val function2 = c3.k_2.f
            // The key hash is written only when m2.O is true or the value read by M() differs from
            // keyHash.
            if (m2.O || m2.M() != keyHash) {
                d4.c_2.r(keyHash, m2, keyHash, function2)
            }
            // The modifier materialized through layout a_2.g is handed to d4.c_2.p with a v1.e2_2
            // wrapper of the composer before the children follow.
            d4.c_2.p(0, materialized, v1.e2_2(m2), m2, 2058660585)
            val m3 = androidx.compose.foundation.layout.d_2.c(h2.n_2.b, 1.0f)
            val groupKey: Int
            val titleRes: Int
            // Each branch pairs its own group key with its string resource: true gives 612169163
            // with str_select_days, and false gives 612169209 with str_select_hours.
            if (currentIsDays) {
                groupKey = 612169163
                titleRes = R.string.str_select_days
            } else {
                groupKey = 612169209
                titleRes = R.string.str_select_hours
            }
            CaloryTextStyles.CaloryText(
                a.d_2.v(m2, groupKey, titleRes, m2, false),
                m3,
                17,
                j0.q_2.y(R.color.detailTextColor, m2),
                3,
                0,
                r8.l_2.c0(application),
                m2, 2097584, 32
            )
            // The list's modifier combines a_2.q padding with d_2.d(..., 300). LazyListContent
            // receives the local copies of items, settings, textColor and isDays.
            i1.l_2.a(
                androidx.compose.foundation.layout.d_2.d(
                    androidx.compose.foundation.layout.a_2.q(
                        h2.n_2.b,
                        0.0f, 10f, 1
                    ), 300
                ),
                null, null, false, null, null, null, false,
                LazyListContent(
                    currentItems,
                    currentSettings,
                    currentTextColor,
                    application,
                    currentIsDays
                ),
                m2, 6, 254
            )
            // The row's modifier fills the width with 20f and 5f from a_2.p. Its node setup
            // repeats the outer one, reusing element, function and the c3.k_2 setters, but with
            // the row measure policy.
            val m4 = androidx.compose.foundation.layout.d_2.c(h2.n_2.b, 1.0f)
            val rowModifier = androidx.compose.foundation.layout.a_2.p(m4, 20f, 5f)
            m2.W(693286680)
            val rowMeasurePolicy = h1.j1_2.a(h1.j_2.b, h2.b_2.o0, m2)
            m2.W(-1323940314)
            val keyHash2 = m2.P
            val localMap2 = m2.p()
            val materialized2 = androidx.compose.ui.layout.a_2.g(rowModifier)
            if (!element) {
                androidx.compose.runtime.invalidApplier()
            }
            m2.Z()
            if (m2.O) {
                m2.o(function)
            } else {
                m2.l0()
            }
            x7.f_2.t(m2, rowMeasurePolicy, setMeasurePolicy)
            x7.f_2.t(m2, localMap2, setLocalMap)
            if (m2.O || m2.M() != keyHash2) {
                d4.c_2.r(keyHash2, m2, keyHash2, function2)
            }
            d4.c_2.p(0, materialized2, v1.e2_2(m2), m2, 2058660585)
            val m5 = androidx.compose.ui.draw.a_2.b(h2.n_2.b, m1.f_2.a(5f))
            m2.W(1890115359)
            // The cancel lambda is rebuilt from onCancel through j0.h_2.q when m2.g reports a
            // change or M() returns Composer.Empty; otherwise the cached value is cast and reused.
            val onCancel = onCancel
            val cancelChanged = m2.g(onCancel)
            val cached = m2.M()
            val function4 = (if (cancelChanged || cached == androidx.compose.runtime.Composer.Empty) j0.h_2.q(onCancel, 19, m2) else cached) as () -> Unit
            m2.t(false)
            CaloryTextStyles.CaloryText(
                x7.f_2.u(R.string.str_cancel, m2),
                androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.a_2.j(m5, function4), 5f, 10f),
                15, currentTextColor, 0, 0, r8.l_2.X(application),
                composer, 2097536, 48
            )
            // lf.a_2.B(5, ...) is emitted between the cancel label and the confirm button.
            lf.a_2.B(5, composer, 6)
            val m6 = androidx.compose.foundation.layout.d_2.d(h2.n_2.b, 35)
            val shape = m1.f_2.a(10f)
            val colors = s1.d0_2.a(currentTextColor, composer)
            val paddingValues2 = h1.d1_2(0.0f, 0.0f, 0.0f, 0.0f)
            // The button's action is i1.r_2 built over onSelect, the items and the settings. Its
            // colours derive from textColor, and its padding is zero on all four sides.
            p7.h0_2.c(
                i1.r_2(onSelect, currentItems, currentSettings, 10),
                m6, false,
                shape, colors, null, null, paddingValues2, null,
                lf.a_2.j0(composer, 188937006, u9.p_2(4, application)),
                composer, 817889328, 356
            )
            // Two identical d4.c_2.t calls follow the two node setups above, so adding or removing
            // a layout here means matching their count.
            d4.c_2.t(composer, false, true, false, false)
            d4.c_2.t(composer, false, true, false, false)
        } else {
            composerImpl.skipToGroupEnd()
        }
    }
}
