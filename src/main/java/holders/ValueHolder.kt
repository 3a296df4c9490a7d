package holders

/** A value that a step can clear (a remembered value's slot). */
class ValueHolder(@JvmField var value: Any?)
