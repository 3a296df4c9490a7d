package slots

/** A slot that one output of a step is written into. */
class OutputSlot(@JvmField var value: Any?)
