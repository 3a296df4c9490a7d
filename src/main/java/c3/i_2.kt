package c3

/** Sets one value on a layout node (one of ComposeUiNode's setters, [k_2]), as compiled layouts declare it. */
interface i_2 : Function2<Any?, Any?, Unit>
