package logging

/** The app's debug log (util.AppLog), under the name that the banner listener logs through. */
typealias AppLogger = util.AppLog
