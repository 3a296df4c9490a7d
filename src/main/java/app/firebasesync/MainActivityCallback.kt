package app.firebasesync

/** The home screen that SettingsHolder stores the last sync time through; MainActivity is the one. */
interface MainActivityCallback
