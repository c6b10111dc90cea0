/*
 * Declares a kotlinx-serializable data holder for a newly created view, with typed fields for its
 * layout and raw JSON trees for settings left undecoded.
 */
package com.telsavik.http.models.realtime

import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.http.models.ApiColumnVisibilityObject
import com.telsavik.http.models.ApiFiltersObj
import com.telsavik.http.models.ApiGroupLevel
import com.telsavik.http.models.ApiLastSortsApplied
import com.telsavik.http.models.ApiRowVisibilityObject
import com.telsavik.http.models.ApiViewLock
import com.telsavik.http.models.ApiViewMetadata
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Only id, name and type must be present when decoding; every other property has a default, so an
 * absent key yields an empty list, empty map or null instead of a missing-field error.
 */
@Serializable
data class ApiViewCreatedPayload(
    val id: ViewId,
    val name: String,
    val type: String,
    val columnOrder: List<ApiColumnVisibilityObject> = emptyList(),
    val frozenColumnCount: Int? = null,
    val description: String? = null,
    val filters: ApiFiltersObj? = null,
    val lastSortsApplied: ApiLastSortsApplied? = null,
    val groupLevels: List<ApiGroupLevel> = emptyList(),
    val metadata: ApiViewMetadata? = null,
    val personalForUserId: String? = null,
    val lock: ApiViewLock? = null,
    val createdByUserId: String? = null,
    val rowOrder: List<ApiRowVisibilityObject> = emptyList(),
    val sharesById: Map<String, JsonElement> = emptyMap(),
    val colorConfig: JsonElement? = null,
    val viewSleepingState: JsonElement? = null,
)
