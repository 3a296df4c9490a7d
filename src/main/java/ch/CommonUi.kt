package ch

import kotlinx.coroutines.delay

/** Steps the fasting screens share: a pause before a flag turns on. */
object CommonUi {
    suspend fun delayMillis(millis: Long) = delay(millis)
}
