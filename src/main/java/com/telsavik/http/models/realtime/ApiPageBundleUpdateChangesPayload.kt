/*
 * Serializable holder of optional page bundle update lists for name, index and icon; any list left
 * out of the input becomes null.
 */
package com.telsavik.http.models.realtime

import kotlinx.serialization.Serializable

@Serializable
data class ApiPageBundleUpdateChangesPayload(
    val updatePageBundleName: List<ApiPageBundleNameUpdatePayload>? = null,
    val updatePageBundleIndex: List<ApiPageBundleIndexUpdatePayload>? = null,
    val updatePageBundleIcon: List<ApiPageBundleIconUpdatePayload>? = null,
)
