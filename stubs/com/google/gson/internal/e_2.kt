// Stand-in for the Mixpanel SDK's ad-blocker flag (Mixpanel is not served) under the name that
// app.calory.tasks.DispatchTask reads it by: set when Mixpanel's hosts resolve to a local address.
package com.google.gson.internal

object e_2 {
    @JvmField
    var b = false
}
