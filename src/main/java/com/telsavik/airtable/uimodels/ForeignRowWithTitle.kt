package com.telsavik.airtable.uimodels

import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.model.lib.api.Row

/**
 * Bundles a [Row] with its computed [title].
 *
 * @property rowId The Row's id
 * @property row The Row object associated with the cell value, or null if not found
 * @property title The computed display name of the row, or null if unknown
 */
data class ForeignRowWithTitle(
	val rowId: RowId,
	val row: Row?,
	val title: String?,
)
