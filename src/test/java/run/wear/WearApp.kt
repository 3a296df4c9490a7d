package run.wear

import run.AppRunner

/** Starts the Wear app (README): mvn test -Dtest=WearApp -Dsteps="..." */
class WearApp : AppRunner(
    "com.ralvotia.calory.presentation.activity.LauncherActivity", "com.ralvotia.calory.service.DataListenerServiceWear")
