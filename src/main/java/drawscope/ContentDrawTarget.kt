package drawscope

/** Where a drawing modifier draws; [drawContent] draws what the modifier wraps. */
interface ContentDrawTarget {
    fun drawContent()
}
