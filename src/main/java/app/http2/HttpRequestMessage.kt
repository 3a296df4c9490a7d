/*
 * Lazily formats a log line about a DispatchTask request whose target is a FoodMenuPopup; the text
 * is built only when invoke is called.
 */
package app.http2

import ao.Base642

import app.calory.tasks.DispatchTask

import network.FoodMenuPopup

import java.util.HashMap

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class HttpRequestMessage(val exchange: DispatchTask,
                         val kind: Int) : Lambda<Any>(0), Function0<Any> {
  override fun invoke(): Any {
    return when (kind) {
      0 -> describe()
      else -> describe()
    }
  }

  /**
   * Kind 0 prints the ByteArray body through Base642.bytesToString, and any other kind prints the
   * HashMap headers; any other types throw ClassCastException.
   */
  fun describe(): String {
    return when (kind) {
      0 -> {
        "Http : req=" + Base642.bytesToString((exchange.target as FoodMenuPopup).body as ByteArray)
      }
      else -> {
        "Http : Headers : " + (exchange.target as FoodMenuPopup).headers as HashMap<*, *>
      }
    }
  }
}
