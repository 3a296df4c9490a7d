package ml

/**
 * The rating dialog's custom-feedback button (the awesome-app-rating library's, under the name that
 * compiled code casts to): its label; the picker's feedback step only reads the typed text.
 */
class a_2(val text: String)
