/*
 * Holds the type-specific settings of a table column in one serializable value, grouped by column
 * type, with formula output checkbox settings nested as another instance of the same class. Each
 * field has a default, so a payload needs only the keys for its own column type.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.Serializable

/**
 * Missing keys decode to the defaults shown: isDateTime becomes true, the other non-null booleans
 * false, max and maxUsedAutoNumber zero, and the rest null. Every field except sourceType and
 * asyncOptions carries JvmField, so Java code reads those as plain fields, while sourceType and
 * asyncOptions stay behind getters. The generated equality compares every field, including the
 * nested instance and the choices map and lists.
 */
@Serializable
data class ColumnTypeOptions(
  @JvmField val validatorName: String? = null,
  @JvmField val isDateTime: Boolean = true,
  @JvmField val dateFormat: String? = null,
  @JvmField val timeFormat: String? = null,
  @JvmField val timeZone: String? = null,
  @JvmField val shouldDisplayTimeZone: Boolean = false,
  @JvmField val foreignTableId: String? = null,
  @JvmField val relationship: String? = null,
  @JvmField val symmetricColumnId: String? = null,
  @JvmField val unreversed: Boolean? = null,

  // SELECT_COLUMN
  @JvmField val disableColors: Boolean = false,
  @JvmField val choices: Map<String, SelectChoice>? = null,
  @JvmField val choiceOrder: List<String>? = null,

  // COLLABORATOR
  @JvmField val shouldNotify: Boolean = false,

  // NUMBER_COLUMN
  @JvmField val format: String? = null,
  @JvmField val separatorFormat: NumberSeparatorFormat? = null,
  @JvmField val shouldShowThousandsSeparator: Boolean = false,
  @JvmField val abbreviation: NumberAbbreviation? = null,
  @JvmField val precision: Int? = null,
  @JvmField val symbol: String? = null,

  // DURATION_COLUMN
  @JvmField val durationFormat: String? = null,
  @JvmField val negative: Boolean = false,

  // CHECKBOX_COLUMN
  @JvmField val color: String? = null,
  @JvmField val icon: String? = null,

  // RATING_COLUMN
  @JvmField val max: Int = 0,
  @JvmField val shouldPreventRatingDetailViewFromBeingSetToZeroByUser: Boolean = false,
  // LOOKUP_COLUMN
  @JvmField val relationColumnId: String? = null,
  @JvmField val foreignTableRollupColumnId: String? = null,

  // FORMULA_COLUMN
  @JvmField val formulaTextParsed: String? = null,
  @JvmField val referencedColumnIds: List<String>? = null,
  @JvmField val formulaError: String? = null,
  @JvmField val invalidColumnIds: List<String>? = null,
  @JvmField val resultType: ColumnType? = null,
  @JvmField val computationType: ComputationType? = null,
  @JvmField val formulaOutputCheckboxOptions: ColumnTypeOptions? = null,
  @JvmField val formulaOutputColumnType: ColumnType? = null,
  @JvmField val maxUsedAutoNumber: Int = 0,

  // BUTTON_COLUMN
  @JvmField val actionType: String? = null,
  @JvmField val label: ButtonLabel? = null,
  @JvmField val variant: ButtonVariant? = null,

  // DYNAMIC_MULTIPLE_SELECT_COLUMN and DYNAMIC_SELECT_BY_URL_COLUMN
  @JvmField val sourceParams: AsyncOptions? = null,

  // DYNAMIC_MULTIPLE_SELECT_COLUMN
  val sourceType: String? = null,

  // DYNAMIC_MULTIPLE_SELECT_COLUMN
  val asyncOptions: AsyncOptions? = null,
)
