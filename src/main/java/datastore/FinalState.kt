package datastore

/** A data store's last state: it was closed by [finalException] and serves no more data. */
class FinalState(@JvmField val finalException: Throwable)
