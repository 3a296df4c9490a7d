package unnamed

/**
 * The time-limited offers, in the order OfferManager and the premium view model branch on (ordinal 0-2):
 * the first and second yearly offer, then the lifetime offer.
 */
enum class OfferType {
    OFFER_1_YEARLY,
    OFFER_2_YEARLY,
    OFFER_3_LIFE_TIME
}
