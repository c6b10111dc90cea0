/*
 * Carries a foreign key column id, with either one row id or a list of row ids to ignore, as JSON
 * whose "origin" field names which of the two it is.
 */
package com.telsavik.http.client.params

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("origin")
sealed interface ForForeignKeyData {
	/**
	 * Both variants share this field, so callers can read it without checking which subtype they
	 * hold.
	 */
	val columnId: ColumnId

	@Serializable
	@SerialName("forForeignKeyCell")
	data class WithRowId(
		val rowId: RowId,
		override val columnId: ColumnId,
	) : ForForeignKeyData

	@Serializable
	@SerialName("forForeignKeyColumn")
	data class WithRowIdToIgnore(
		val rowIdsToIgnore: List<RowId>,
		override val columnId: ColumnId,
	) : ForForeignKeyData
}
