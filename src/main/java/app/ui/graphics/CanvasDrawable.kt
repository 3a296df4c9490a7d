package app.ui.graphics

/** A node that draws on the canvas; NodeVisitor's kind 0 takes only such nodes. */
interface CanvasDrawable
