package com.telsavik.airtable.model.lib.api

import androidx.annotation.StringRes

/**
 * How an operator is labelled and what kind of value it compares against.
 */
data class FilterOperatorConfig(
    @StringRes val labelRes: Int,
    val comparisonValueType: FilterComparisonValueType,
)
