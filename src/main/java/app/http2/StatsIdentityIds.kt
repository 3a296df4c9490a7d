package app.http2

import app.stats.impl.StatsIdentity

// The ids that the payload builders send, under the getter names they read them by.

/** The app's account id: stored, else the manifest's meta-data entry (see requireAcid). */
fun StatsIdentity.getAcid(): String = requireAcid()

/** The app's project id: stored, else the manifest's meta-data entry (see requireApid). */
fun StatsIdentity.getApid(): String = requireApid()

/** This install's client id, made once and then kept. */
fun StatsIdentity.getClid(): String = getOrCreateClientId()
