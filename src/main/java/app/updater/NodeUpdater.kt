package app.updater

/** Hands a value to the current layout node through a setter (helpers.ComposeHelpers.set). */
typealias NodeUpdater = helpers.ComposeHelpers
