package i1

import androidx.compose.runtime.State

/** A value provider: reads the current value of the state [target]. [kind] names the step. */
class q_2(private val target: State<*>, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = target.value
}
