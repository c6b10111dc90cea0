package com.telsavik.airtable.android.core.lib.utils

import java.util.Locale

fun matchesIgnoreCase(query: String, string: String?): Boolean {
    // An empty query matches everything, including a null string.
    if (query.isEmpty()) {
        return true
    }
    if (string.isNullOrEmpty()) {
        return false
    }
    // we lowercase the thing that we are queried against and the query and check if the former contains the latter
    return string.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault()))
}

fun matchesAnyIgnoreCase(query: String?, strings: List<String>?): Boolean {
    if (strings.isNullOrEmpty()) {
        return false
    }
    strings.forEach {
        // Throws if query is null and strings is non-empty; a null or empty list returns false
        // first.
        if (matchesIgnoreCase(query!!, it)) {
            return true
        }
    }
    return false
}

/**
 * Whitespace-only strings also become null.
 */
fun String.blankAsNull() = this.ifBlank { null }
