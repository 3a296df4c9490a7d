package appstate

import com.ralvotia.calory.utils.CaloryApplication

/** The running application, for composables that read it rather than take it. */
object AppHolder {
    @JvmStatic
    fun instance(): CaloryApplication = CaloryApplication.getAppInstance()
}
