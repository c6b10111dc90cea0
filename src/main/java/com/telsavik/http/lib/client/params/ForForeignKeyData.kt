package com.telsavik.http.lib.client.params

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Foreign key context, serialized with an "origin" discriminator.
 */
@Serializable
@JsonClassDiscriminator("origin")
sealed interface ForForeignKeyData {
	/**
	 * Shared by both variants, so a caller can read the column without knowing which one it holds.
	 * The concrete variant is told apart by the "origin" field, carrying "forForeignKeyCell" or
	 * "forForeignKeyColumn" rather than the class names.
	 */
	val columnId: ColumnId

	/**
	 * Context of a foreign key cell.
	 *
	 * @property rowId The ID of the row containing the cell
	 * @property columnId The ID of the foreign key column
	 */
	@Serializable
	@SerialName("forForeignKeyCell")
	data class WithRowId(
		val rowId: RowId,
		override val columnId: ColumnId,
	) : ForForeignKeyData

	/**
	 * Context of a foreign key column.
	 *
	 * @property rowIdsToIgnore The IDs of the rows to ignore.
	 * @property columnId The ID of the foreign key column
	 */
	@Serializable
	@SerialName("forForeignKeyColumn")
	data class WithRowIdToIgnore(
		val rowIdsToIgnore: List<RowId>,
		override val columnId: ColumnId,
	) : ForForeignKeyData
}
