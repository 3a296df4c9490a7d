package layout

/**
 * A subcompose layout's slots as CallbackDispatcher kind 1 (which nothing in this app creates)
 * reads them: the slot ids in composition order and how many of them are in use. Compose UI keeps
 * these in private fields of its subcomposition state.
 */
interface SlotState {
    val slotIndices: List<Any?>
    val activeCount: Int
}
