package com.telsavik.airtable.model.lib.column

import com.telsavik.airtable.model.lib.api.FilterOperator
import com.telsavik.airtable.model.lib.api.FilterOperatorConfig

/**
 * Container class that joins a [FilterOperator] and it's associated [FilterOperatorConfig]
 */
data class FilterOperatorData(
  val filterOperator: FilterOperator,
  val filterOperatorConfig: FilterOperatorConfig
)
