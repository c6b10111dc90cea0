/*
 * Serializable record of a foreign row added to a lookup cell; lookupValue stays untyped JSON, so
 * any shape passes through.
 */
package com.telsavik.http.models.realtime

import com.telsavik.airtable.core.lib.basevalues.RowId
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class ApiLookupCellChangesPayloadAddedForeignRow(
	val foreignRowId: RowId,
	val targetIndex: Int,
	val lookupValue: JsonElement
)
