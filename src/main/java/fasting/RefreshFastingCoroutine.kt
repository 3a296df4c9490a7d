/*
 * Flips the fasting flag and awaits the state update. Only when the flipped flag ends up off does
 * it broadcast the start-fasting action locally. The callback runs last.
 */
package fasting

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.billing.AppConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun refreshFastingCoroutine(scope: CoroutineScope, viewModel: FastingViewModel3, callback: Function0<Unit>) {
    viewModel.setFasting(!viewModel.isFasting())
    scope.async {
        updateFastingStateCoroutine(viewModel);
    }.await();
    if (!viewModel.isFasting()) {
        LocalBroadcastManager.getInstance(viewModel.appData).sendBroadcast(Intent(AppConstants.startFastingBroadcastAction));
    }
    callback();
}
