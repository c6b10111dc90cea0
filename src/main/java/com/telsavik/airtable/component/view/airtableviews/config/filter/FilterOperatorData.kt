package com.telsavik.airtable.component.view.airtableviews.config.filter

import com.telsavik.airtable.model.api.FilterOperator
import com.telsavik.airtable.model.api.FilterOperatorConfig

/**
 * Wrapper around a [FilterOperator] and its associated [FilterOperatorConfig].
 */
data class FilterOperatorData(
    val filterOperator: FilterOperator,
    val filterOperatorConfig: FilterOperatorConfig,
)
