package state

/**
 * The profile setting that a settings change saves. The theme has no profile column, so current
 * matches none of AppConstants' settings, and ProfileSaveAction only marks the profile for sync.
 */
object ProfileState {
    const val current = -1
}
