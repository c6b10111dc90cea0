/*
 * Holds two nullable fields, a column id and a row page element input, that kotlinx.serialization
 * can encode and decode.
 */
package com.telsavik.http.models.interfaces.buttons

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.http.models.interfaces.ApiRowPageElementInput
import kotlinx.serialization.Serializable

@Serializable
data class ApiNavigateToRowUrlActionSource(
	val columnId: ColumnId?,
	val rowInput: ApiRowPageElementInput?,
)
