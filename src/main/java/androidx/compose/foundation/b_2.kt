package androidx.compose.foundation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/**
 * Compose helper: the composed factory of Modifier.combinedClickable, as compiled code builds it
 * (onClickLabel, role, onLongClickLabel, onClick, onDoubleClick, onLongClick, enabled) and hands it to
 * Modifier.composed: a tap runs [onClick], a long press [onLongClick], a double tap [onDoubleClick].
 */
@OptIn(ExperimentalFoundationApi::class)
class b_2(
    private val onClickLabel: String?,
    private val role: Role?,
    private val onLongClickLabel: String?,
    private val onClick: kotlin.jvm.functions.Function0<Unit>,
    private val onDoubleClick: kotlin.jvm.functions.Function0<Unit>?,
    private val onLongClick: kotlin.jvm.functions.Function0<Unit>?,
    private val enabled: Boolean
) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        modifier.combinedClickable(
            enabled, onClickLabel, role, onLongClickLabel,
            onLongClick?.let { { it.invoke() } }, onDoubleClick?.let { { it.invoke() } }, { onClick.invoke() }
        )
}
