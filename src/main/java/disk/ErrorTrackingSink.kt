package disk

/** A disk cache whose journal writes can fail: a failed write marks it ([hasErrors]) instead of throwing. */
interface ErrorTrackingSink {
    var hasErrors: Boolean
}
