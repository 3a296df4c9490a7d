package app.firebasesync

import actions.DelayedAction
import android.content.ContentValues
import androidx.camera.extensions.internal.sessionprocessor.d_2
import app.dispatch.EnumCodes
import auth.NoSignedInUserException
import com.ralvotia.calory.model.profile.ProfileModelFirebase
import com.ralvotia.calory.utils.CaloryApplication
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import firestore.CallResponseListener
import firestore.ClientMetadataProvider
import firestore.FirestoreCredentials
import firestore.HealthConnectManager
import heartbeat.HeartBeatController
import heartbeat.HeartBeatSource
import heartbeat.HeartBeatStorage
import kotlin.jvm.internal.y_2
import platform.ApiNotAvailableException
import rpc.CallStatus
import rpc.MetadataCallback
import rpc.RpcCall
import rpc.RpcMetadata
import tasks.TaskQueue
import updates.LiveDataUpdater
import useragent.UserAgentSource

class FirestoreCompleteListener(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) : OnCompleteListener<Any?> {

    override fun onComplete(task: Task<Any?>) {

        when (kind) {

            0 -> {
                val profilesModelArrayList = first as ArrayList<ProfileModelFirebase>
                val callback = second as SettingsHolder
                val updater = third as SyncProcessType

                if (task.isSuccessful) {

                    for (i in profilesModelArrayList.indices) {
                        val whereArgs = arrayOf(profilesModelArrayList[i].uniqueId)
                        val application = CaloryApplication.getAppInstance()
                        val db = application.dbManager.writableDatabase
                        val dbManager = application.dbManager
                        val contentValues = ContentValues()
                        contentValues.put(dbManager.userIsCloudkitSync, 1)
                        contentValues.put(dbManager.userIsCloudkitUpdate, 0)
                        db.update(dbManager.userProfileTable, contentValues, dbManager.userUniqueId + " = ?", whereArgs)
                    }

                } else {
                    callback.onFailure(task.exception!!)
                }
                callback.notifyComplete(updater)
            }

            1 -> {
                val fastingIds = first as y_2
                val callback = second as SettingsHolder
                val updater = third as SyncProcessType

                if (task.isSuccessful) {
                    val ids = fastingIds.a as String
                    val dbManager = CaloryApplication.getAppInstance().dbManager
                    val db = dbManager.writableDatabase
                    val updateQuery =
                        "UPDATE " + dbManager.fastingLogTable + " SET " + dbManager.fastingLogIsCloudKitUpdate + " = '0' , " + dbManager.fastingLogIsCloudKitSync + " = '1' WHERE " + dbManager.planUniqueId + " IN " + ids
                    val statement = db.compileStatement(updateQuery)
                    statement.execute()
                }
                callback.notifyComplete(updater)
            }

            2 -> {
                val getAuth = first as Task<String>
                val taskCompletionSource = second as MetadataCallback
                val getMetadataTask = third as Task<String>

                val TAG = "FirestoreCallCredentials"
                val metadata = RpcMetadata()

                // If inner tasks failed due to runtime errors (rather than unavailable deps) we fail-fast.
                if (!getAuth.isSuccessful) {
                    val error = getAuth.exception
                    if (error is ApiNotAvailableException) {
                        d_2.w(1, TAG, "Firebase Auth API not available, not using authentication.")
                    } else if (error is NoSignedInUserException) {
                        d_2.w(1, TAG, "No user signed in, not using authentication.")
                    } else {
                        d_2.w(2, TAG, "Failed to get auth token: %s.", error)
                        taskCompletionSource.fail(CallStatus.errorStatus.withCause(error))
                        return
                    }
                } else {
                    val token = getAuth.result
                    d_2.w(1, TAG, "Successfully fetched auth token.")
                    if (token != null) {
                        metadata.put(FirestoreCredentials.authorizationKey, "Bearer $token")
                    }
                }

                if (!getMetadataTask.isSuccessful) {
                    val error = getMetadataTask.exception
                    if (error is ApiNotAvailableException) {
                        d_2.w(1, TAG, "Firebase AppCheck API not available.")
                    } else {
                        d_2.w(2, TAG, "Failed to get AppCheck token: %s.", error)
                        taskCompletionSource.fail(CallStatus.errorStatus.withCause(error))
                        return
                    }
                } else {
                    val token = getMetadataTask.result
                    if (!token.isNullOrEmpty()) {
                        d_2.w(
                            1,
                            TAG,
                            "Successfully fetched AppCheck token."
                        )
                        metadata.put(FirestoreCredentials.appCheckKey, token)
                    }
                }
                taskCompletionSource.apply(metadata)
            }

            else -> {

                val firestore = first as HealthConnectManager
                val clientResults = second as Array<RpcCall?>
                val readableListener = third as LiveDataUpdater

                val client = task.result as RpcCall
                clientResults[0] = client
                val listener = CallResponseListener(firestore, readableListener, clientResults)
                val metadata = RpcMetadata()
                metadata.put(
                    HealthConnectManager.apiClientKey,
                    String.format(
                        "%s fire/%s grpc/",
                        HealthConnectManager.clientPrefix,
                        "24.11.0"
                    )
                )
                metadata.put(HealthConnectManager.resourcePrefixKey, firestore.resourcePrefix)
                metadata.put(HealthConnectManager.requestParamsKey, firestore.resourcePrefix)

                firestore.metadataProvider?.let { t ->

                    val authProvider = t as ClientMetadataProvider

                    if (authProvider.heartBeatProvider.get() != null && authProvider.userAgentProvider.get() != null) {

                        val refcnt = authProvider.heartBeatProvider.get()

                        val authObj = (refcnt as HeartBeatSource) as HeartBeatController
                        val hb: HeartBeatController = authObj
                        val header = synchronized(hb) {
                            val now: Long = System.currentTimeMillis()
                            val authHeartBeat = hb.storageProvider.get() as HeartBeatStorage
                            val shouldSend: Boolean = synchronized(authHeartBeat) { authHeartBeat.shouldSend(now) }
                            if (shouldSend) {
                                // Remember the day a heartbeat was last sent
                                synchronized(authHeartBeat) {
                                    val date = authHeartBeat.formatDate(System.currentTimeMillis())
                                    authHeartBeat.preferences.edit().putString("last-used-date", date).commit()
                                    authHeartBeat.storeDate(date)
                                }
                                3
                            } else {
                                1
                            }
                        }

                        val heartBeatCode = EnumCodes.codeOf(header)
                        if (heartBeatCode != 0) {
                            metadata.put(
                                ClientMetadataProvider.heartBeatKey,
                                heartBeatCode.toString()
                            )
                        }

                        val refcnt2 = authProvider.userAgentProvider.get()
                        metadata.put(ClientMetadataProvider.userAgentKey, (refcnt2 as UserAgentSource).userAgent())

                        val gior = authProvider.options

                        gior?.let { giTokenPayload ->

                            val bytes = giTokenPayload.applicationId

                            if (!bytes.isEmpty()) {
                                metadata.put(ClientMetadataProvider.appIdKey, bytes)
                            }

                        }

                    }

                }

                client.start(listener, metadata)
                (readableListener.queue as TaskQueue).enqueue(DelayedAction(readableListener, 18))
                clientResults[0]!!.request(1)

            }

        }

    }

}
