package x2

/** The app's one-argument callback (kind 27: a Health Connect permission result), under the name compiled code spells out. */
typealias n0_2 = app.ui.callbacks.CallbackDispatcher
