package app.healthconnect

/** The screen that HealthConnectSyncManager reports a finished sync to; MainActivity is the one. */
interface SyncListener
