package app.billing

import com.ralvotia.calory.utils.CaloryApplication

/** The running application, as the sync steps fetch it. */
object AppInstance {
    @JvmStatic
    fun get(): CaloryApplication = FatSecretUtils.getAppInstance()
}
