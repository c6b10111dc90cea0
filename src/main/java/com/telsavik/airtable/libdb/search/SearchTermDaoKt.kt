package com.telsavik.airtable.libdb.search

/**
 * Mirrors LIMIT 5 in streamMostRecentSearchTerms.
 */
private const val MAX_SEARCH_QUERIES_RETURNED = 5
/**
 * Mirrors LIMIT 10 in deleteOldSearchQueries.
 */
private const val MAX_SEARCH_QUERIES_SAVED = 10
