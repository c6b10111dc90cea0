/*
 * Holds applications and workspaces looked up by string id, a list of page bundles and one boolean
 * flag, as a payload that kotlinx.serialization encodes and decodes.
 */
package com.telsavik.http.models.homescreen.responses

import com.telsavik.http.models.homescreen.fordisplay.ApiApplicationForDisplay
import com.telsavik.http.models.homescreen.fordisplay.ApiPageBundleForDisplay
import com.telsavik.http.models.homescreen.fordisplay.ApiWorkspaceForDisplay
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so each field is optional when decoding, and an absent field
 * becomes an empty map, an empty list or false.
 */
@Serializable
public data class ApiListApplicationsAndPageBundlesForDisplayResponse(
    val applicationRecordById: Map<String, ApiApplicationForDisplay> = emptyMap(),
    val isPossiblyMissingPageBundles: Boolean = false,
    val workspaceRecordById: Map<String, ApiWorkspaceForDisplay> = emptyMap(),
    val pageBundles: List<ApiPageBundleForDisplay> = emptyList()
)
