/*
 * Holds one weight entry for storage and sync, and converts between it and a Health Connect
 * WeightRecord. The companion's factories build new entries from a Health Connect record or from a
 * weight and date, update existing entries in place, and build a WeightRecord to write back.
 * Entries built or updated here get isCloudKitUpdate set to true, and new ones get isCloudKitSync
 * false and a recordName derived from uniqueId. The clientRecordId that getWeightObj writes is the
 * uniqueId that getWeightFromWeightRecord reads back, so an entry keeps its id through a round
 * trip.
 */
package com.ralvotia.calory.model.weightLog

import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.units.Mass
import com.ralvotia.calory.utils.CaloryApplication
import com.google.firebase.firestore.ServerTimestamp
import app.billing.DateHelper
import java.time.ZonedDateTime
import java.util.Date
import java.util.UUID

class WeightLog  {

    var isArchived: Boolean = false
    var dtString: String = ""
    var dtMonth: Int = 0
    var lastUpdateDate: String = ""
    var recordId: String = ""
    var recordName: String = ""
    var uniqueId: String = ""
    var weight : Double = 0.0
    var timestamp: String = ""
    var isCloudKitUpdate: Boolean = false
    var isCloudKitSync: Boolean = false

    var healkitUUID: String = ""
    var healthKitSync: Boolean = false

    /**
     * Set to 1 by getWeightFromWeightRecord for entries imported from Health Connect; otherwise it
     * stays 0.
     */
    var isHealthConnectSync: Int = 0
    var healthConnectUUID: String = ""
    var healthConnectDataOrigin: String = ""
    /**
     * Firestore fills this with the server's write time when the object is saved with it still
     * null.
     */
    @ServerTimestamp
    var serverTimeStamp: Date? = null

    companion object {
         /**
          * Builds a new entry from a Health Connect record. The record's clientRecordId becomes
          * uniqueId, with a random UUID used only when it is null or blank, so a record first
          * written by getWeightObj comes back with the same uniqueId.
          */
         fun getWeightFromWeightRecord(weightRecord: WeightRecord): WeightLog {
            var uniqueId: String? = ""

            val dt = Date.from(weightRecord.time)

            uniqueId = weightRecord.metadata.clientRecordId

            if (uniqueId == null || uniqueId.isBlank()) {
                uniqueId = UUID.randomUUID().toString()
            }

            val weightLog: WeightLog = WeightLog()
            weightLog.dtString = DateHelper.dateHelper.formatIsoDate(dt)
            weightLog.dtMonth = DateHelper.dateHelper.getMonthOfTime(dt.time)
            weightLog.isCloudKitUpdate = true
            weightLog.isCloudKitSync = false
            weightLog.uniqueId = uniqueId
            // For example, uniqueId "abc" gives recordName "WeightLog.(abc)".
            weightLog.recordName = "WeightLog.(${weightLog.uniqueId})"
            // Weight is always stored in kilograms, whatever unit the record used.
            weightLog.weight = weightRecord.weight.inKilograms
            weightLog.timestamp = dt.toString()
            weightLog.lastUpdateDate = DateHelper.dateHelper.getCurrentDateTimeString()
            weightLog.isHealthConnectSync = 1
            // Keeps the Health Connect record id, which getWeightObj needs when isUpdate is true.
            weightLog.healthConnectUUID = weightRecord.metadata.id
            weightLog.healthConnectDataOrigin = weightRecord.metadata.dataOrigin.packageName
            weightLog.isArchived = false
            return weightLog
        }

         /**
          * Overwrites only the time, date, month, weight and update fields of the given entry and
          * returns that same instance; its ids and sync fields are left as they were.
          */
         fun getWeightFromWeightRecord(
            weightRecord: WeightRecord,
            weightLog: WeightLog,
             appData: CaloryApplication
        ): WeightLog {
            val dt = Date.from(weightRecord.time)
            weightLog.timestamp = dt.toString()
            weightLog.dtString = DateHelper.dateHelper.formatIsoDate(dt)
            weightLog.dtMonth = DateHelper.dateHelper.getMonthOfTime(dt.time)
            weightLog.lastUpdateDate = DateHelper.dateHelper.getCurrentDateTimeString()
            weightLog.isCloudKitUpdate = true
            weightLog.weight = weightRecord.weight.inKilograms

            return weightLog
        }

        /**
         * Builds a new entry from a weight and a date. dtString is stored as given, while dtMonth
         * and timestamp come from the timestamp Date.
         */
        fun createWeightLogObj(
            weight: Double, dtString: String, timestamp: Date
        ): WeightLog? {
            val _obj = WeightLog()
            _obj.dtString = dtString
            _obj.dtMonth = DateHelper.dateHelper.getMonthOfTime(timestamp.time)
            _obj.isCloudKitUpdate = true
            _obj.isCloudKitSync = false

            _obj.uniqueId = UUID.randomUUID().toString()
            _obj.recordName = "WeightLog.(${_obj.uniqueId})"
            _obj.weight = weight
            _obj.timestamp = timestamp.toString()
            _obj.lastUpdateDate = DateHelper.dateHelper.getCurrentDateTimeString()

            return _obj
        }

         /**
          * Builds a Health Connect record from an entry. With isUpdate the metadata carries
          * healthConnectUUID as the record id, so the record points at the existing Health Connect
          * record; otherwise it carries uniqueId as clientRecordId. Time and zone offset both come
          * from start.
          */
         fun getWeightObj(
            weightLog: WeightLog, start: ZonedDateTime, isUpdate: Boolean = false
        ): WeightRecord {
            val mmi = if (isUpdate) {
                Metadata.unknownRecordingMethodWithId(weightLog.healthConnectUUID)
            } else {
                Metadata.unknownRecordingMethod(clientRecordId = weightLog.uniqueId)
            }

            return WeightRecord(
                weight = Mass.kilograms(weightLog.weight),
                time = start.toInstant(),
                zoneOffset = start.offset,
                metadata = mmi

            )
        }

        /**
         * Changes the given instance in place and returns it; uniqueId, recordName and sync fields
         * are untouched.
         */
        fun weightLogObjForUpdate(
            weightLogObj: WeightLog, weight: Double, dtString: String, timestamp: Date
        ): WeightLog {
            var weightLogObj = weightLogObj
            val _obj = weightLogObj
            _obj.dtString = dtString
            _obj.dtMonth = DateHelper.dateHelper.getMonthOfTime(timestamp.time)
            _obj.isCloudKitUpdate = true

            _obj.weight = weight
            _obj.timestamp = timestamp.toString()
            _obj.lastUpdateDate = DateHelper.dateHelper.getCurrentDateTimeString()

            weightLogObj = _obj
            return weightLogObj
        }
    }

}
