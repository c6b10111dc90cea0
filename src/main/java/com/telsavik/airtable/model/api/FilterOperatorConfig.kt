package com.telsavik.airtable.model.api

import androidx.annotation.StringRes

/**
 * Pairs an operator's label string with the kind of value editor it needs.
 */
data class FilterOperatorConfig(
  @StringRes val labelRes: Int,
  val comparisonValueType: FilterComparisonValueType
)
