package sheets

import app.calory.sheet.PermissionButtonContent

/** The exact-alarm sheet's settings button label ("Go to settings"). */
object AlarmSheetButtonLabel {
    @JvmField
    val content = PermissionButtonContent.GO_TO_SETTINGS
}

/** The notification-permission sheet's allow button label. */
object NotificationSheetButtonLabel {
    @JvmField
    val content = PermissionButtonContent.ALLOW_DEFAULT_LOCALE
}

/** The Health Connect permission sheet's allow button label. */
object HealthConnectSheetButtonLabel {
    @JvmField
    val content = PermissionButtonContent.ALLOW_LOCALE_TAG
}
