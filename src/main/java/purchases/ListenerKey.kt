package purchases

/** Who listens to the billing connection's purchase updates. */
enum class ListenerKey {
    PREMIUM_OFFER
}
