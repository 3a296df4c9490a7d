package state

/** Where the stats SDK's start stands: not started, waiting for the config's id, or running. */
enum class SdkState {
    NOT_INITIALISED,
    WAITING_FOR_CDO_ID,
    INITIALISED
}
