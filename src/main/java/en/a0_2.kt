@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package en

/** kotlinx.coroutines' SafeCollector (a flow's checked collector) under the name that compiled code spells out in full. */
typealias a0_2 = kotlinx.coroutines.flow.internal.SafeCollector<*>
