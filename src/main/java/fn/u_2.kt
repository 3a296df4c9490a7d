@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package fn

/** kotlinx.coroutines' ScopeCoroutine under the name that compiled code spells out in full. */
typealias u_2 = kotlinx.coroutines.internal.ScopeCoroutine<*>
