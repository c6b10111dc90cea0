package com.telsavik.airtable.util

private val whitespaceRegex = "\\s+".toRegex()

/**
 * Returns true if the [query] is contained in the [searchString], ignoring case.
 * When both contain whitespace, runs of whitespace in the [searchString] are collapsed
 * to a single space before matching.
 */
fun matchWithCollapsedWhitespace(
	query: String?,
	searchString: String?
): Boolean {
	// Blank or missing inputs never match.
	if (query.isNullOrBlank() || searchString.isNullOrBlank()) return false
	return when {
		// Collapsing only when both sides have whitespace: "a  b" then matches "a b", while a
		// query without spaces is searched unchanged.
		searchString.contains(whitespaceRegex) && query.contains(whitespaceRegex) -> {
			whitespaceRegex.replace(searchString, " ").contains(query, ignoreCase = true)
		}
		else -> searchString.contains(query, ignoreCase = true)
	}
}
