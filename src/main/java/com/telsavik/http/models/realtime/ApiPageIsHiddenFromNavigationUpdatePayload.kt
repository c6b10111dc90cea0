/*
 * Serializable payload carrying one required flag for whether a page is hidden from navigation.
 */
package com.telsavik.http.models.realtime

import kotlinx.serialization.Serializable

@Serializable
data class ApiPageIsHiddenFromNavigationUpdatePayload(
    val isHiddenFromNavigation: Boolean
)
