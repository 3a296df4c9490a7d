package androidx.lifecycle

/** Typealias: an owner of view models (ViewModelStoreOwner), under its compiled name. */
typealias f1_2 = ViewModelStoreOwner

/**
 * The view model that keeps each saved-state handle of an owner by its key, so that a handle
 * outlives a configuration change.
 */
class v0_2 : ViewModel() {
    @JvmField
    val handles = LinkedHashMap<String, SavedStateHandle>()
}

/** Makes the [v0_2] of an owner. */
class s0_2 : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = v0_2() as T
}
