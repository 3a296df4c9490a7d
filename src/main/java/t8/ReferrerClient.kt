package t8

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.pelririx.android.stats.logging.logd

/**
 * The install referrer, through Play's Install Referrer library: the client connects to the store's
 * referrer service and hands the referrer text on. Without the service (no Play Store) the setup
 * fails and nothing is handed on.
 */
class ReferrerClient(context: Context) {
    private val client = InstallReferrerClient.newBuilder(context.applicationContext).build()

    fun fetchReferrer(context: Context, onReferrer: (String) -> Unit) {
        client.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                logd { "onInstallReferrerSetupFinished: $responseCode" }
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    val referrer = client.installReferrer.installReferrer
                    client.endConnection()
                    if (referrer != null) onReferrer(referrer)
                } else {
                    client.endConnection()
                }
            }

            override fun onInstallReferrerServiceDisconnected() {
            }
        })
    }
}
