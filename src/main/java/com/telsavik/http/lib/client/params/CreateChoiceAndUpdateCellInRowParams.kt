/*
 * Holds the request parameters for creating a select choice and updating a cell in a given row,
 * with an optional page element id, as a data class that kotlinx.serialization can encode.
 */
package com.telsavik.http.lib.client.params

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.http.models.ApiSelectChoice
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * The opt-in is needed because EncodeDefault is an experimental kotlinx.serialization API.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
public data class CreateChoiceAndUpdateCellInRowParams(
	val choiceObj: ApiSelectChoice,
	val rowId: RowId,
	// Left out of the encoded output while it is still ApiOptional.None
	@EncodeDefault(EncodeDefault.Mode.NEVER)
	@Serializable(with = OptionalSerializer::class)
	val pageElementId: ApiOptional<LayoutNodeId.PageElementId?> = ApiOptional.None,
)
