package s

/** A view's attach-state listener, under the name that compiled code spells out in full. */
typealias f_2 = android.view.View.OnAttachStateChangeListener
