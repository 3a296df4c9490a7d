package app.ui.actions

import app.billing.AppConstants
import app.calory.util.CaloryUtils

/** The message that a reloaded screen shows once (AppConstants.pendingMessage), as the weight header's actions set it. */
var CaloryUtils.Companion.pendingMessage: String?
    get() = AppConstants.pendingMessage
    set(value) {
        AppConstants.pendingMessage = value
    }
