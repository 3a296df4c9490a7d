package fd

/** The event transport's priority under the name compiled code names it by. */
typealias d_2 = com.google.android.datatransport.Priority
