package com.pelririx.android.stats.exceptions

/** Thrown when an ad event comes without its ad unit. */
class AdUnitException(message: String) : Exception(message)
