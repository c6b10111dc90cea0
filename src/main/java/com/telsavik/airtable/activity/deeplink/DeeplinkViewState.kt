/*
 * Holds the intent key stack to open; null until first published.
 */
package com.telsavik.airtable.activity.deeplink

import com.telsavik.airtable.navigation.core.IntentKey

data class DeeplinkViewState(
    val intentKeyStack: List<IntentKey>? = null,
)
