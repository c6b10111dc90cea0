/*
 * Models a serializable table column whose every field has a default, with derived checks for
 * formula, relational and attachment behaviour. Column implements AbstractColumn, and helpers cast
 * back to Column, order select choices and build an all-default placeholder.
 */
package com.telsavik.airtable.model.lib.api

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class Column(
	@JvmField val id: String = "",
	@JvmField val name: String? = "",
	@JvmField val type: ColumnType? = ColumnType.UNKNOWN,
	@JvmField val displayType: DisplayType? = null,
	@JvmField val description: String? = null,
	@JvmField val createdTime: String? = null,
	@SerialName("default") @JvmField val defaultValue: JsonElement? = null,
	@JvmField val typeOptions: ColumnTypeOptions? = null,
	@JvmField val lock: ColumnLock? = null,
	@JvmField val parentTableId: String? = null,
	val applicationId: ApplicationId? = null,
) : AbstractColumn {

	/**
	 * Recomputed on every access from the raw id string.
	 */
	val typedId: ColumnId
		get() = id.assertModelIdType(ColumnId::class.java)

	val isFormulaic: Boolean
		get() = type?.isFormulaicColumnType == true
	val isRelational: Boolean
		get() = type in RelationalTypes
	/**
	 * True only for formulaic columns whose formulaError is neither null nor empty.
	 */
	val isFormulaicColumnInError: Boolean
		get() = isFormulaic && !typeOptions?.formulaError.isNullOrEmpty()

	// Switching the display type also resets the type, default value and type options.
	fun changeDisplayType(newDisplayType: DisplayType?) = copy(
		type = DisplayTypeManager.getColumnType(newDisplayType),
		displayType = newDisplayType,
		defaultValue = null,
		typeOptions = null,
	)

	companion object {

		const val FOREIGN_KEY_RELATIONSHIP_ONE: String = "one"
	}
}

/**
 * A null type is never in this list, so isRelational is false for it.
 */
val RelationalTypes = listOf(
	ColumnType.COUNT,
	ColumnType.LOOKUP,
	ColumnType.ROLLUP,
)

/**
 * Follows choiceOrder and drops ids with no entry in choices, so order [a, x, b] with choices a
 * and b gives [a, b]. A null receiver, order or map gives an empty list.
 */
val ColumnTypeOptions?.orderedChoices: List<SelectChoice>
	get() = this
		?.choiceOrder
		?.mapNotNull { choice ->
			this.choices?.get(choice)
		}
		.orEmpty()

/**
 * Also true when a column's typeOptions give multiple attachment as the result type.
 */
val Column.displaysAsAttachment: Boolean
	get() = type == ColumnType.MULTIPLE_ATTACHMENT ||
		typeOptions?.resultType == ColumnType.MULTIPLE_ATTACHMENT

/**
 * Returns null for any other AbstractColumn implementation.
 */
fun AbstractColumn.column(): Column? = this as? Column

fun placeholderColumn(): Column = Column()
