package androidx.lifecycle

/**
 * Lifecycle helper: the process's lifecycle owner (Z), whose registry (f) takes observers (a), through
 * ProcessLifecycleOwner.
 */
class l0_2 private constructor() {
    val f: Registry get() = Registry

    object Registry {
        fun a(observer: LifecycleObserver) {
            ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
        }
    }

    companion object {
        @JvmField
        val Z = l0_2()
    }
}
