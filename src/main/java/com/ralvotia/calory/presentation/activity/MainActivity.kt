/*
 * Hosts the app's Compose UI. On creation it builds a Wear navigation controller, hands it to
 * InitJetpackCompose and asks the application to sync with the phone. It shares state with
 * InitJetpackCompose through the top-level homeViewModel, which that function sets and onDestroy
 * reads to unregister the refresh receiver.
 */
package com.ralvotia.calory.presentation.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.compose.rememberNavController
import androidx.wear.compose.navigation.WearNavigator
import com.ralvotia.calory.presentation.utils.CaloryApplication
import com.ralvotia.calory.presentation.utils.Utility
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
    private var instance: CaloryApplication? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        instance = CaloryApplication.getInstance()

        setContent {
            val navController = rememberNavController(remember { WearNavigator() })

            InitJetpackCompose(this@MainActivity, navController)

            // This call sits inside the setContent lambda, so it runs while this content is
            // composed rather than directly in onCreate.
            instance!!.syncPhone()

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // homeViewModel is still null if InitJetpackCompose never composed, and then there is no
        // receiver to unregister.
        if (homeViewModel != null) {
            Utility.logDebug("UnRegister BroadCast")
            homeViewModel?.let {
                val application = CaloryApplication.getInstance()
                if (it.refreshReceiver != null) {
                    LocalBroadcastManager.getInstance(application)
                        .unregisterReceiver(it.refreshReceiver!!)
                }
            }
        }
    }
}
