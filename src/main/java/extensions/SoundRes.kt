package extensions

import app.calory.util.AppStore
import com.ralvotia.calory.utils.CaloryApplication

/** The raw resource of the reminder sound chosen in the settings. */
val CaloryApplication.soundResId: Int
    get() = AppStore.getSoundResId(this)
