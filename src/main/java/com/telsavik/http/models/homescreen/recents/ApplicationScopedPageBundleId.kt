/*
 * Serializable pair of a page bundle id and its application id; absent JSON fields decode as empty
 * strings.
 */
package com.telsavik.http.models.homescreen.recents

import kotlinx.serialization.Serializable

@Serializable
data class ApplicationScopedPageBundleId(
    val id: String = "",
    val applicationId: String = "",
)
