package callback

/** Told once the stored purchases are synced from Play: whether anything is bought. */
fun interface PurchaseListener {
    fun onResult(purchased: Boolean)
}
