package com.telsavik.airtable.interfaces.layout.elements.calendar

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.model.lib.api.BaseFilter
import com.telsavik.airtable.model.lib.api.ColumnComparisonFilter
import com.telsavik.airtable.model.lib.api.NestedFilter
import com.telsavik.airtable.model.lib.api.UnknownFilter
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.levels.ColorConfig

fun PageElement.Calendar.allVisibleColumns(): Set<ColumnId> {
    // Joins the displayed fields, both date range columns (the end is optional) and the color
    // columns. Using a set drops duplicates.
    return visibleColumnIds.toSet() +
        dateColumnRanges.map { it.startColumnId } +
        dateColumnRanges.mapNotNull { it.endColumnId } +
        getColorColumnIds()
}

fun PageElement.Calendar.getColorColumnIds(): Set<ColumnId> {
    // A missing color config contributes no columns.
    return when (val colorConfig = colorConfig ?: return emptySet()) {
        is ColorConfig.Select -> setOf(colorConfig.selectColumnId)
        // Note: specifically not returning the start and end columns of when color config is set to Date Column Range,
        // because those are already added to the allVisibleColumns call above.
        is ColorConfig.DateColumnRange -> emptySet()
        is ColorConfig.Definition -> {
            val nestedFilters = colorConfig.colorDefinitions
                .flatMap { colorDef -> colorDef.filterSet }
            // Filters from all color definitions are flattened into one list before their column
            // ids are collected.
            getNestedFilterColumnIds(nestedFilters)
        }
    }
}

/**
 * Extracts all column IDs referenced by the given (potentially nested) filters.
 */
fun getNestedFilterColumnIds(filters: List<BaseFilter>, list: MutableList<ColumnId?> = ArrayList()): Set<ColumnId> {
    // Recurses into nested filters and shares one accumulator list. Unknown filters and
    // comparisons with no column add nothing.
    filters.forEach { filter ->
        when (filter) {
            is ColumnComparisonFilter -> list.add(filter.columnId?.assertModelIdType())
            is NestedFilter -> getNestedFilterColumnIds(filter.filterSet, list)
            is UnknownFilter -> {}
        }
    }
    // Null ids are dropped and duplicates merge, so an empty filter list gives an empty set.
    return list.filterNotNull().toSet()
}
