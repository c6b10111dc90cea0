/*
 * Describes the JSON body for a new column: a "type" string, an optional "default" value and
 * optional type options. The type string defaults to the transient columnType's serializedName, so
 * only the string is written out, and a decoded instance keeps columnType at UNKNOWN. The option
 * classes all extend NewColumnTypeOptions, with sealed date-time and array-type groups beneath it.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonElement

@Serializable
data class NewColumnConfig @JvmOverloads constructor(
	@Transient
	val columnType: ColumnType = ColumnType.UNKNOWN,
	@SerialName(value = "default")
	var defaultValue: JsonElement? = null,
	var typeOptions: NewColumnTypeOptions? = null,
	@SerialName(value = "type")
	val typeString: String = columnType.serializedName
) {

	// CollaboratorColumnTypeOptions
	@Serializable
	data class CollaboratorColumnTypeOptions(
		val shouldNotify: Boolean = false,
		val canAddNonBaseCollaborators: Boolean = false
	) : NewColumnTypeOptions()

	// SelectColumnTypeOptions
	@Serializable
	data class SelectColumnTypeOptions(
		val choiceOrder: List<String>? = null,
		val choices: Map<String, SelectChoice>? = null,
		val disableColors: Boolean = false
	) : NewColumnTypeOptions()

	// NumberColumnTypeOptions
	@Serializable
	data class NumberColumnTypeOptions @JvmOverloads constructor(
		val format: String? = null,
		val durationFormat: String? = null,
		val negative: Boolean = false,
		val precision: Int = 0,
		val validatorName: String? = null,
		val symbol: String? = null
	) : NewColumnTypeOptions() {
		companion object {
			/**
			 * Value for NumberColumnTypeOptions.validatorName.
			 */
			const val VALIDATOR_NAME_POSITIVE = "positive"
		}
	}

	// CheckboxColumnTypeOptions
	@Serializable
	data class CheckboxColumnTypeOptions(
		val icon: String? = null,
		val color: String? = null
	) : NewColumnTypeOptions()

	/**
	 * Parent of the two date-time option shapes, which carry the same five format fields.
	 */
	@Serializable
	sealed class DateTimeColumnTypeOptions : NewColumnTypeOptions()

	// DefaultDateTimeColumnTypeOptions
	@Serializable
	data class DefaultDateTimeColumnTypeOptions(
		val isDateTime: Boolean = false,
		val dateFormat: String? = null,
		val timeFormat: String? = null,
		val timeZone: String? = null,
		val shouldDisplayTimeZone: Boolean = false
	) : DateTimeColumnTypeOptions()

	// FormulaicTimeColumnTypeOptions
	@Serializable
	data class FormulaicTimeColumnTypeOptions(
		val isDateTime: Boolean,
		val dateFormat: String? = null,
		val timeFormat: String? = null,
		val timeZone: String? = null,
		val shouldDisplayTimeZone: Boolean = false
	) : DateTimeColumnTypeOptions() {
		/**
		 * These are body properties, not constructor parameters, so code building an instance
		 * cannot change them.
		 */
		val formulaText: String = "CREATED_TIME()"
		val displayType: String = "createdTime"
	}

	@Serializable
	sealed class ArrayTypeColumnTypeOptions : NewColumnTypeOptions() {
		/**
		 * Every subclass must supply this flag, and the three shown leave it nullable.
		 */
		abstract val unreversed: Boolean?
	}

	// ForeignKeyColumnTypeOptions
	@Serializable
	data class ForeignKeyColumnTypeOptions @JvmOverloads constructor(
		override val unreversed: Boolean? = null,
		 val relationship: String? = null,
		val foreignTableId: String? = null,
		val symmetricColumnId: String? = null
	) : ArrayTypeColumnTypeOptions() {
		companion object {
			/**
			 * Values for the relationship field.
			 */
			const val RELATIONSHIP_ONE = "one"
			const val RELATIONSHIP_MANY = "many"
		}
	}

	/**
	 * Like ForeignKeyColumnTypeOptions, but asks for a new foreign table named
	 * nameForNewForeignTable instead of naming an existing table, and unreversed has no default.
	 */
	@Serializable
	data class ForeignKeyColumnCreateTableTypeOptions(
		override val unreversed: Boolean?,
		val relationship: String? = null,
		val createNewForeignTable: Boolean = false,
		val nameForNewForeignTable: String? = null
	) : ArrayTypeColumnTypeOptions()

	// MultipleAttachmentColumnTypeOptions
	@Serializable
	data class MultipleAttachmentColumnTypeOptions(
		override val unreversed: Boolean?
	) : ArrayTypeColumnTypeOptions()

	// SingleLineTextColumnTypeOptions
	@Serializable
	data class SingleLineTextColumnTypeOptions(
		val validatorName: String
	) : NewColumnTypeOptions() {
		companion object {
			/**
			 * Values for validatorName, which has no default and must always be given.
			 */
			const val VALIDATOR_NAME_EMAIL = "email"
			const val VALIDATOR_NAME_URL = "url"
		}
	}
}
