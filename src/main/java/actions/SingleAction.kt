package actions

/** An action with one captured value, as CallbackDispatcher kind 5 (which nothing in this app creates) hands it back: [kind] picks what it does with [target]. */
class SingleAction(@JvmField val target: Any?, @JvmField val kind: Int)
