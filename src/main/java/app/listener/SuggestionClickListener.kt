package app.listener

/** Gets the search suggestion that the user tapped. */
interface SuggestionClickListener {
    fun onSuggestionClick(query: String)
}
