/*
 * Holds the JSON shape of a newly created table for kotlinx.serialization, grouping its identity,
 * views, lock, external sync settings and column order into one immutable value.
 */
package com.telsavik.http.models.realtime

import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.http.models.ApiColumnVisibilityObject
import com.telsavik.http.models.ApiExternalTableSyncInfo
import com.telsavik.http.models.ApiExternalTableSyncTargetConfiguration
import com.telsavik.http.models.ApiTableLock
import kotlinx.serialization.Serializable

/**
 * Decoding requires only id and name; every other property has a default, so input that omits it
 * yields null or an empty list or map.
 */
@Serializable
data class ApiCreatedTableJson(
	val id: String,
	val name: String,
	val description: String? = null,
	val rowUnit: RowUnit? = null,
	val viewOrder: List<ViewId> = emptyList(),
	val lock: ApiTableLock? = null,
	val externalTableSyncById: Map<String, ApiExternalTableSyncInfo> = emptyMap(),
	val externalTableSyncTargetConfiguration: ApiExternalTableSyncTargetConfiguration? = null,
	val primaryColumnId: String? = null,
	val meaningfulColumnOrder: List<ApiColumnVisibilityObject> = emptyList(),
)
