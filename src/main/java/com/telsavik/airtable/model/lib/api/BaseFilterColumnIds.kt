package com.telsavik.airtable.model.lib.api

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType

/**
 * Every column a filter compares against, nested groups included; comparisons without a column
 * add nothing.
 */
fun getAllColumnIds(filter: BaseFilter): Set<ColumnId> = when (filter) {
    is ColumnComparisonFilter -> setOfNotNull(
        filter.columnId?.takeIf { it.isNotEmpty() }?.assertModelIdType<ColumnId>()
    )
    is NestedFilter -> (filter.filterSet + filter.filterList).flatMap { getAllColumnIds(it) }.toSet()
    is UnknownFilter -> emptySet()
}
