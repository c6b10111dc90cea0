/*
 * Pairs a matched destination with the normalized path it accepted. produceIntentKeyStack forwards
 * to the destination with that stored path, so callers supply only login state, webview origin and
 * feature flags.
 */
package com.telsavik.airtable.navigation.deeplink

import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.navigation.deeplink.destinations.DeeplinkDestination

data class MatchedDeeplink(
    val destination: DeeplinkDestination,
    val normalizedUrlString: PathUrlString,
) {
    fun produceIntentKeyStack(
        isUserLoggedIn: Boolean,
        isFromWebView: Boolean,
        featureFlagDataProvider: FeatureFlagDataProvider,
    ): List<IntentKey> {
        return destination.produceIntentKeyStack(
            normalizedUrlString,
            isUserLoggedIn,
            isFromWebView,
            featureFlagDataProvider
        )
    }
}
