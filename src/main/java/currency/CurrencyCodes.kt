package currency

import java.util.Currency

/** The ISO 4217 currency codes that the platform knows, for checking a reported currency. */
object CurrencyCodes {
    @JvmField
    val codes: Set<String> = Currency.getAvailableCurrencies().map { it.currencyCode }.toSet()
}
