/*
 * Serializable record of a foreign row moved to targetIndex in a lookup cell, carrying no value.
 */
package com.telsavik.http.models.realtime

import com.telsavik.airtable.core.lib.basevalues.RowId
import kotlinx.serialization.Serializable

@Serializable
data class ApiLookupCellChangesPayloadMovedForeignRow(
	val foreignRowId: RowId,
	val targetIndex: Int
)
