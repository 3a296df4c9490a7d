package request

import android.content.Context

/** The options an image request is loaded under: here, the context whose resources it resolves with. */
class SyncRunnable(@JvmField val context: Context)
