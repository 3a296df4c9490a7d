/*
 * Handles the stats config reply and assembles the stats components graph. startInitialization
 * hands the callback to a TaskRunnable on a one-thread executor. onResponse parses the config
 * JSON, stores its parameters through StatsUtils.prefs and reports failures as Firebase events,
 * while onFailure logs transport errors. Both reply paths clear AppUtils.initializing whatever the
 * outcome. The context field must be set first: a 2xx reply and buildComponents both need it.
 */
package pelririx.config

import android.content.Context
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.CompatHolder
import androidx.fragment.app.InstanceHolder

import cache.CachedProvider

import codec.BodyDecoder

import com.pelririx.android.stats.PelririxStats
import com.pelririx.android.stats.StatsUtils
import com.pelririx.android.stats.events.FirebaseStatBroadcast
import com.pelririx.android.stats.logging.logd
import com.pelririx.android.stats.logging.loge

import app.dispatch.TaskRunnable

import emoji.Callback
import emoji.NamedThreadFactory

import factory.ContextValuesFactory

import app.http2.HttpResponse
import app.http2.HttpResponseMessage
import http.JsonUtils
import app.http2.NoConfigParamsMessage
import app.http2.ParamMessage
import app.http2.ResponseListener
import app.http2.StatsResponseMessage

import linked.LinkedFactory

import merged.IndexedFactory

import app.log.ErrorMessageProvider

import modules.ModuleComponents

import runtime.BaseSource
import runtime.ComponentFactory
import runtime.Components

import shared.SharedDefaults

import single.SingleValueFactory

import androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback as InitCallback

import com.pelririx.android.stats.StatsUtils as AppUtils

import store.StoreDefaults

import java.io.IOException
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import org.json.JSONObject

/**
 * A null context makes a 2xx onResponse throw NullPointerException and buildComponents throw
 * IllegalStateException.
 */
class StatsConfigHandler(
  var context: Context? = null
) : Callback, ResponseListener {

  override fun startInitialization(callback: InitCallback?) {
    val threadFactory = NamedThreadFactory("EmojiCompatInitializer")
    // Core size 0, maximum 1 and an unbounded deque give at most one thread, which runs queued
    // tasks one at a time and ends after 15 seconds idle.
    val threadPool = ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, LinkedBlockingDeque(), threadFactory).apply { allowCoreThreadTimeOut(true) }
    threadPool.execute(TaskRunnable(this, callback, threadPool, 9))
  }

  /**
   * A null response skips all parsing but still clears the initializing flag and may still send
   * the first-config event.
   */
  override fun onResponse(response: HttpResponse?) {
    if (response != null) {

      val body = BodyDecoder.decode(response.body)

      // An empty body becomes an empty object with no "command" key, so on a 2xx code it ends in
      // the "not a valid config response" event.
      val rootJsonObject = if (body.isEmpty()) JSONObject() else JSONObject(body)
      logd { HttpResponseMessage(rootJsonObject, 1)() }

      // 200 until 301 covers codes 200 to 300 inclusive; any other code, e.g. 404, is only
      // reported as an HTTP failure.
      if (response.code in 200 until 301) {
        val context = context!!

        // Every level of command.config.ret must exist; e.g. {"command":{}} is reported as invalid
        // rather than failing on a missing key.
        if (rootJsonObject.has("command") && rootJsonObject.getJSONObject("command").has("config")
          && rootJsonObject.getJSONObject("command").getJSONObject("config").has("ret")) {
          val configObject = rootJsonObject.getJSONObject("command").getJSONObject("config")
          val ret = configObject.getInt("ret")

          // Only ret 0 is success; any other value is stored under last_ret_value_config and sent
          // as a parsing failure with its code.
          if (ret == 0) {
            if (configObject.has("config-params")) {
              val configParamsObject = configObject.getJSONObject("config-params")
              val paramsMap = JsonUtils.toMap(configParamsObject)
              for ((key, value) in paramsMap) {
                logd { ParamMessage(key, value, 0)() }
                // For {"cgid":5,"ret":0,"limit":3}, cgid is stored as the string "5" directly in
                // the preferences, the nested ret goes under last_ret_value_config, and 3 is
                // passed to putValue under "limit".
                if (key == "cgid") {
                  StatsUtils.prefs(context).prefs.edit().putString("cgid", value.toString()).apply()
                } else if (key == "ret") {
                  StatsUtils.prefs(context).putValue(value, "last_ret_value_config")
                } else {
                  StatsUtils.prefs(context).putValue(value, key)
                }
              }
            } else {
              logd { NoConfigParamsMessage.invoke() }
            }
          } else {
            loge { HttpResponseMessage(configObject, 0)() }
            StatsUtils.prefs(context).putValue(ret, "last_ret_value_config")
            PelririxStats.sendFirebaseEvent(FirebaseStatBroadcast.EVENT_FAILED_PARSING, Bundle().apply {
              putInt("code", configObject.getInt("ret"))
              putString("type", "config")
            })
          }
        } else {
          loge { StatsResponseMessage(1)() }
          PelririxStats.sendFirebaseEvent(FirebaseStatBroadcast.EVENT_FAILED_PARSING, Bundle().apply {
            putString("message", "not a valid config response")
            putString("type", "config")
          })
        }
      } else {
        PelririxStats.sendFirebaseEvent(FirebaseStatBroadcast.EVENT_HTTP_FAILURE, Bundle().apply {
          putInt("code", response.code)
          putString("message", response.message)
        })
      }
    }
    // This runs on every path, including a null response and non-2xx codes.
    AppUtils.initializing = false
    // The first config response is reported only once
    if (!StatsUtils.localPrefs.prefs.getBoolean(FirebaseStatBroadcast.EVENT_FIRST_CONFIG_RECEIVED, false)) {
      // commit() writes synchronously, so the flag is stored before the event is sent; since this
      // also runs for null or failed replies, the first reply of any kind sets it.
      StatsUtils.localPrefs.prefs.edit().putBoolean(FirebaseStatBroadcast.EVENT_FIRST_CONFIG_RECEIVED, true).commit()
      PelririxStats.sendFirebaseEvent(FirebaseStatBroadcast.EVENT_FIRST_CONFIG_RECEIVED)
    }
  }

  override fun onFailure(e: IOException?) {
    // A null exception only clears the initializing flag; this path never sets the first-config
    // flag.
    if (e != null) {
      Log.e("PelririxStats", "Failed with " + e.message)
      PelririxStats.sendFirebaseEvent(FirebaseStatBroadcast.EVENT_HTTP_FAILURE, Bundle().apply {
        putString("message", e.message)
      })
      loge(e, ErrorMessageProvider(e, 14))
    }
    AppUtils.initializing = false
  }

  fun buildComponents(): Components {
    val context = checkNotNull(context) { "${Context::class.java.canonicalName} must be set" }
    // Providers are wired by hand; shared instances are cached
    val components = Components()
    components.baseProvider = CachedProvider.of(BaseSource.instance)
    val contextHolder = InstanceHolder(context)
    components.contextHolder = contextHolder
    // These two shared values are reused by the context values, store provider, single-value
    // factory, linked factory, module components and main provider.
    val firstValue = SharedDefaults.first
    val secondValue = SharedDefaults.second
    val contextValuesFactory = ContextValuesFactory(contextHolder, firstValue, secondValue, 0)
    components.contextProvider = CachedProvider.of(IndexedFactory(15, contextHolder, contextValuesFactory))
    // contextHolder and valuesFactory are read back from components after being set, so these
    // assignments must keep their order.
    val holder = components.contextHolder
    val firstStoreValue = StoreDefaults.first
    val secondStoreValue = StoreDefaults.second
    components.valuesFactory = ContextValuesFactory(holder, firstStoreValue, secondStoreValue, 1)
    val compatProvider = CachedProvider.of(CompatHolder(holder, 22))
    val thirdStoreValue = StoreDefaults.third
    val valuesFactory = components.valuesFactory
    // This one storeProvider instance fills every store slot below, in both linked factories,
    // combinedFactory and moduleComponents.
    val storeProvider = CachedProvider.of(ComponentFactory(firstValue, secondValue, thirdStoreValue, valuesFactory, compatProvider, 2))
    components.storeProvider = storeProvider
    val singleValueFactory = SingleValueFactory(firstValue, 29)
    val linkedHolder = components.contextHolder
    val linkedFactory = LinkedFactory(linkedHolder, storeProvider, singleValueFactory, secondValue, 0)
    val baseProvider = components.baseProvider
    val contextProvider = components.contextProvider
    val combinedFactory = ComponentFactory(baseProvider, contextProvider, linkedFactory, storeProvider, storeProvider, 1)
    val moduleComponents = ModuleComponents()
    moduleComponents.holder = linkedHolder
    moduleComponents.contextProvider = contextProvider
    moduleComponents.storeProvider = storeProvider
    moduleComponents.linkedFactory = linkedFactory
    moduleComponents.baseProvider = baseProvider
    moduleComponents.secondStoreProvider = storeProvider
    moduleComponents.firstValue = firstValue
    moduleComponents.secondValue = secondValue
    moduleComponents.thirdStoreProvider = storeProvider
    val baseLinkedFactory = LinkedFactory(baseProvider, storeProvider, linkedFactory, storeProvider, 1)
    // mainProvider comes last because its inputs depend on every provider set above.
    components.mainProvider = CachedProvider.of(ComponentFactory(firstValue, secondValue, combinedFactory, moduleComponents, baseLinkedFactory, 0))
    return components
  }

}
