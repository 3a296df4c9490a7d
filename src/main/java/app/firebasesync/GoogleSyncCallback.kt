package app.firebasesync

/** The sync settings screen that SettingsHolder reports a finished sync to; GoogleSyncActivity is the one. */
interface GoogleSyncCallback
