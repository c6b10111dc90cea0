/*
 * Serializable request body pairing an application id with a page bundle id; neither has a
 * default, so decoding requires both.
 */
package com.telsavik.http.models.homescreen.requests

import kotlinx.serialization.Serializable

@Serializable
data class ApiAddMostRecentlyViewedPageBundleRequest(
    val applicationId: String,
    val pageBundleId: String,
)
