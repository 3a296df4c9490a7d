package cc

/** The pager state that the page dots (g0.d_2.e, app.ui2.ModeContent mode 2) follow, under the name that compiled code gives it. */
typealias m_2 = androidx.compose.foundation.pager.PagerState
