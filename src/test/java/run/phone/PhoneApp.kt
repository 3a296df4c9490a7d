package run.phone

import run.AppRunner

/** Starts the phone app (README): mvn test -Dtest=PhoneApp -Dsteps="..." */
class PhoneApp : AppRunner("com.ralvotia.calory.activity.SplashActivity")
