package advertising

/** The device's advertising id as Play services gave it. */
class AdIdInfo(val advertisingId: String?)
