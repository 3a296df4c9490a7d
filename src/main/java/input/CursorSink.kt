package input

/** Takes the cursor offset that a tap on a text field's text puts the cursor at. */
fun interface CursorSink {
    fun placeCursor(offset: Int)
}
