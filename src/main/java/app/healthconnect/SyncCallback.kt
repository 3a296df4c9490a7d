package app.healthconnect

/** What the Health Connect model reports each sync step to; HealthConnectSyncManager is the one listener. */
interface SyncCallback
