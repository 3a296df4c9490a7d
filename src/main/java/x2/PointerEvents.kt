package x2

import z0.m_2

// Compose UI's pointer event pieces that its event producer keeps to itself (internal and private
// classes), under the names that compiled code names them by.

/** A pointer event as the platform delivered it: its pointers [a] ([app.ui.callbacks.w_2]). */
class v_2(@JvmField val a: List<*>)

/** What is kept of a pointer that is down: its time [a], its position on the screen [b] and whether it is down [c]. */
class u_2(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Boolean)

/** A pointer event with its changes by pointer id ([a], [app.ui.callbacks.t_2]) beside the event [b]. */
class e_2(@JvmField val a: m_2, @JvmField val b: v_2)
