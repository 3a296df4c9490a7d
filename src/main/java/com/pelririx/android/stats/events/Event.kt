package com.pelririx.android.stats.events

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.json.JSONObject

/**
 * One stored stats event: its kind, id, time (ms), the install's cgid, the ad unit for ad events and the
 * extra parameters as JSON text; asJson is what is sent.
 */
@Entity(tableName = "events")
data class Event(
    val name: InternalEventKey,
    @PrimaryKey val eventId: String,
    val time: Long,
    val cgid: String,
    val adunit: String? = null
) {
    var optionalParams: String? = null

    fun asJson(): JSONObject = JSONObject().apply {
        put("name", name.name)
        put("id", eventId)
        put("time", time)
        put("cgid", cgid)
        adunit?.let { put("adunit", it) }
        optionalParams?.let { put("params", JSONObject(it)) }
    }
}
