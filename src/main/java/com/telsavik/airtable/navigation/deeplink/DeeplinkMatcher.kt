/*
 * Resolves URL strings to deeplink destinations by normalizing them against the server URL. It
 * takes the first entry in supportedDeeplinkDestinations whose match accepts the path, so the
 * order of that list decides priority when several could match.
 */
package com.telsavik.airtable.navigation.deeplink

import com.telsavik.airtable.navigation.deeplink.destinations.DeeplinkDestination
import com.telsavik.airtable.navigation.deeplink.destinations.normalizePath
import javax.inject.Inject

class DeeplinkMatcher @Inject constructor(
    private val serverUrl: String,
) {
    /**
     * Never returns null: an unmatched URL becomes a WebView destination carrying the normalized
     * path.
     */
    fun matchOrDefault(plainUrlString: String): MatchedDeeplink {
        val pathUrlString = normalizePath(plainUrlString, serverUrl)
        return match(pathUrlString)
            ?: MatchedDeeplink(
                DeeplinkDestination.WebView,
                pathUrlString
            )
    }

    fun match(
        normalizedUrlString: PathUrlString
    ): MatchedDeeplink? {
        return DeeplinkDestination.supportedDeeplinkDestinations
            .firstOrNull { it.match(normalizedUrlString) }
            ?.let { MatchedDeeplink(it, normalizedUrlString) }
    }

    fun match(plainUrlString: String): MatchedDeeplink? {
        val pathUrlString = normalizePath(plainUrlString, serverUrl)
        return match(pathUrlString)
    }

    /**
     * Null input and URLs with no supported destination both yield an empty UrlElementData, even
     * when their path holds recognizable ids.
     */
    fun extractUrlElementData(plainUrlString: String?): UrlElementData {
        if (plainUrlString == null) return UrlElementData()
        val matchedDeeplink = match(plainUrlString) ?: return UrlElementData()
        return matchedDeeplink.normalizedUrlString.urlElementData ?: UrlElementData()
    }
}
