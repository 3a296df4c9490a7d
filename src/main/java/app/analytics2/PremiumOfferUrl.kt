/*
 * Invoking an instance returns one of three fixed callback URL paths. Type 0 and 1 select the
 * first two, and any other type selects the third. The companion holds one instance per type.
 */
package app.analytics2

class PremiumOfferUrl(@JvmField val type: Int) : () -> String {

    override fun invoke(): String {
        return when (type) {
            0 -> {
                "x-callback-url/premiumOffer1"
            }
            1 -> {
                "x-callback-url/premiumOffer2"
            }
            else -> {
                "x-callback-url/premiumOffer3"
            }
        }
    }

    companion object {
        @JvmField
        val OFFER_FIRST = PremiumOfferUrl(0)
        @JvmField
        val OFFER_SECOND = PremiumOfferUrl(1)
        @JvmField
        val OFFER_THIRD = PremiumOfferUrl(2)
    }
}
