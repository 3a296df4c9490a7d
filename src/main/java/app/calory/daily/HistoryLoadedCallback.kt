package app.calory.daily

/** What the period loaders hand TaskRunnable: it publishes the rows on this holder's view model. */
typealias HistoryLoadedCallback = ViewModelHolder
