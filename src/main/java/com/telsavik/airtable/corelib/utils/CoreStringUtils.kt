/*
 * Case-insensitive substring matching and a blank-string helper.
 */
package com.telsavik.airtable.corelib.utils

import java.util.Locale

/**
 * Search strings should be lowercased as well to enable case-insensitive searching.
 */
fun matchesIgnoreCase(query: String, string: String?): Boolean {
    // An empty query matches everything, even null. Otherwise a null or empty string never
    // matches, and both sides are lowercased with the default locale.
    return query.isEmpty() ||
        string?.isNotEmpty() == true && string.lowercase(Locale.getDefault())
            .contains(query.lowercase(Locale.getDefault()))
}

fun matchesAnyIgnoreCase(query: String?, strings: List<String>?): Boolean {
    // A null list gives false. A null query with a non-empty list throws.
    return strings?.any { matchesIgnoreCase(query!!, it) } == true
}

fun String.blankAsNull(): String? {
    return this.ifBlank { null }
}
