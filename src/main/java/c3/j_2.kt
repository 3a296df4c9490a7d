package c3

/** Creates a layout node ([k_2.b], ComposeUiNode's constructor), as compiled layouts declare it. */
interface j_2 : Function0<Any>
