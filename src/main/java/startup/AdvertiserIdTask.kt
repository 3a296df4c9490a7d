package startup

import android.content.Context
import t8.ReferrerClient

/** The start-up fetch of the install referrer (StatsUtils.initRequests): the referrer goes to the listener. */
class AdvertiserIdTask(
    private val fetcher: ReferrerClient,
    private val context: Context,
    private val listener: (String) -> Unit
) {
    operator fun invoke() {
        fetcher.fetchReferrer(context, listener)
    }
}
