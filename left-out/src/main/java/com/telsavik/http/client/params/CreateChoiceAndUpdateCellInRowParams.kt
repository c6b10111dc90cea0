/*
 * Carries the request parameters for adding a select choice and setting a row's cell to it, with
 * an optional page element id.
 */
package com.telsavik.http.client.params

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.http.models.ApiSelectChoice
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.Serializable

/**
 * Because pageElementId defaults to ApiOptional.None, callers that pass only choiceObj and rowId
 * produce a payload without that field.
 */
@Serializable
data class CreateChoiceAndUpdateCellInRowParams(
	val choiceObj: ApiSelectChoice,
	val rowId: RowId,
	// Left out of the encoded output while it is ApiOptional.None
	@Serializable(with = OptionalSerializer::class)
	val pageElementId: ApiOptional<LayoutNodeId.PageElementId?> = ApiOptional.None
)
