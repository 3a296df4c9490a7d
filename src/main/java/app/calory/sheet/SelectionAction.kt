package app.calory.sheet

class SelectionAction(
    private val sheet: SelectionSheet,
    private val branch: Int,
) : Function1<Int, Unit> {

    // Every branch closes the sheet and notifies the settings or profile screen.
    override operator fun invoke(position: Int) {
        // expandFlag true makes the sheet send a refresh broadcast before it closes.
        sheet.finishWithSelection(expandFlag = true)
    }
}
