/*
 * Re-calls lf.a_2.N with the stored text, label and size, plus the changed flags with bit 0 set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

class LabeledTextContent(
    val text: String,
    val label: String,
    val size: Float,
    val changed: Int,
) : Function2<v1.m_2, Int, Unit> {
    override fun invoke(composer: v1.m_2, parentChanged: Int) {
        val updatedChanged = androidx.compose.runtime.updateChangedFlags(changed or 1)
        lf.a_2.N(text, label, size, composer, updatedChanged)
    }
}
