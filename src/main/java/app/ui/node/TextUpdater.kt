package app.ui.node

/** A node that updates its text; NodeVisitor's kind 1 takes only such nodes. */
interface TextUpdater
