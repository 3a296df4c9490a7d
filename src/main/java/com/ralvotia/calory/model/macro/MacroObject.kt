/*
 * Stores one user's macro goal: its numeric type code, goal value, sort order, display settings
 * and sync fields, with serverTimeStamp left for Firestore to fill through @ServerTimestamp.
 * isMacroTrackingEnabled is true only when the stored tracking setting and the purchase check both
 * hold.
 */
package com.ralvotia.calory.model.macro

import app.billing.BillingUtils
import app.calory.util.AppStore
import com.ralvotia.calory.utils.CaloryApplication
import java.io.Serializable
import java.util.Date
import com.google.firebase.firestore.ServerTimestamp

class MacroObject  : Serializable {
  companion object{
    fun isMacroTrackingEnabled(appData: CaloryApplication):Boolean{
      val trackingEnabled = AppStore.isMacroTrackingEnabled(appData)
      val purchased = BillingUtils.isPurchased(appData)
      return trackingEnabled && purchased
    }
  }
      var goalValue: Double = 0.0
      var isArchived: Boolean = false
      var isCloudKitSync : Boolean = false
      var isEnabled: Boolean = false
      /**
       * HomeBottomModel turns this code into a MacroType with MacroType.macroType.
       */
      var macroType: Int = 0
      @ServerTimestamp var serverTimeStamp: Date? = null
      var sortedOrder : Int = 0
      var isCloudKitUpdate: Boolean = true
      var lastUpdatedDate: String = ""
      var macroName: String = ""
      var record_id: String = ""
      var record_name: String = ""
      var uniqueId: String? = ""
      var color: String = ""
      var macroOtherSettings: String = ""
}
