/*
 * Models three ways to choose colors: a select column, a date column range that carries no data,
 * or a list of color definitions with an optional default color. backFillColumnId returns a copied
 * Definition whose filters are rebuilt by the recursive backFillFilter, leaving the original
 * Definition unchanged.
 */
package com.telsavik.airtable.model.lib.interfaces.levels

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.model.lib.api.BaseFilter
import com.telsavik.airtable.model.lib.api.ColumnComparisonFilter
import com.telsavik.airtable.model.lib.api.NestedFilter
import com.telsavik.airtable.model.lib.api.UnknownFilter

sealed interface ColorConfig {
    data class Select(
        val selectColumnId: ColumnId,
    ): ColorConfig

    data object DateColumnRange: ColorConfig

    data class Definition(
        val colorDefinitions: List<ColorDefinition>,
        val defaultColor: String?
    ): ColorConfig
}

// Sets the given column id on every column comparison filter, including those inside nested filters.
fun ColorConfig.Definition.backFillColumnId(columnId: ColumnId): ColorConfig.Definition {
    return copy(
        colorDefinitions = colorDefinitions.map { definition ->
            definition.copy(
                filterSet = definition.filterSet.map { backFillFilter(it, columnId) },
            )
        },
    )
}

/**
 * Comparison filters and nested filters come back as new copies, while unknown filters come back
 * as the same instance.
 */
private fun backFillFilter(filter: BaseFilter, columnId: ColumnId): BaseFilter {
    return when (filter) {
        is ColumnComparisonFilter -> {
            // Stores the string form of the id, overwriting whatever column the comparison named
            // before.
            filter.copy(columnId = columnId.stringValue)
        }
        is NestedFilter -> {
            filter.copy(
                filterSet = filter.filterSet.map { backFillFilter(it, columnId) },
            )
        }
        is UnknownFilter -> {
            filter
        }
    }
}
