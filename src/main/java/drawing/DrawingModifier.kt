package drawing

import drawscope.ContentDrawTarget

/** A modifier that draws, around or behind its content. */
interface DrawingModifier {
    fun draw(target: ContentDrawTarget)
}
