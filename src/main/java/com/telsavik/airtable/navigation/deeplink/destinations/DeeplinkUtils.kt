/*
 * Rebases deeplink paths onto baseUrl; the airtable scheme or a leading slash is swapped for the
 * base, and any other path passes through unchanged.
 */
package com.telsavik.airtable.navigation.deeplink.destinations

import com.telsavik.airtable.navigation.deeplink.PathUrlString

private const val AIRTABLE_SCHEME_PREFIX = "airtable://"

fun normalizePath(path: String, baseUrl: String): PathUrlString = when {
    path.startsWith(AIRTABLE_SCHEME_PREFIX) -> PathUrlString(path.replace(AIRTABLE_SCHEME_PREFIX, "$baseUrl/"))
    path.startsWith("/") -> PathUrlString("$baseUrl$path")
    else -> PathUrlString(path)
}
