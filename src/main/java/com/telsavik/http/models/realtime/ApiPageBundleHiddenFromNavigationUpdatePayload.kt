/*
 * Serializable payload carrying only a page bundle's new hidden-from-navigation flag.
 */
package com.telsavik.http.models.realtime

import kotlinx.serialization.Serializable

@Serializable
data class ApiPageBundleHiddenFromNavigationUpdatePayload(
    val isHiddenFromNavigation: Boolean,
)
