package entries

/** One input of a step, by its key. */
class InputEntry(@JvmField val key: String, @JvmField val value: Any?)
