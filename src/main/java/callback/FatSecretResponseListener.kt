package callback

/** The screen that a premium demo search reports to; PremiumDemoActivity is the one listener. */
interface FatSecretResponseListener
