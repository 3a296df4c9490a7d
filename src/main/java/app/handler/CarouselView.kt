package app.handler

import android.os.Handler
import android.os.Looper

/** Runs posted steps on the main thread through one handler, which a cancel clears of them. */
open class CarouselView(@JvmField val mainHandler: Handler = Handler(Looper.getMainLooper()))
