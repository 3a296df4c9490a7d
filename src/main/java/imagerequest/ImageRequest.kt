package imagerequest

/** What an image load fetches: its data (a URL, file or resource) and the size it is wanted at. */
class ImageRequest(@JvmField val data: Any?, @JvmField val size: display.size.Size2 = display.size.Size2.UNDEFINED)
