/*
 * Serializable timestamp paired with a page bundle id; absent fields decode to an empty string or
 * a default-constructed ApplicationScopedPageBundleId.
 */
package com.telsavik.http.models.homescreen.recents

import kotlinx.serialization.Serializable

@Serializable
data class ApiRecentlyViewedApplicationScopedPageBundleIdAndTimestamp(
    val timestamp: String = "",
    val applicationScopedPageBundleId: ApplicationScopedPageBundleId = ApplicationScopedPageBundleId(),
)
