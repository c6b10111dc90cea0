package com.telsavik.airtable.model.lib.interfaces.levels

import com.telsavik.airtable.core.lib.basevalues.ColumnId

/**
 * A colour config is one of three forms: a select column, the date column range, or explicit
 * filter-based definitions.
 */
sealed interface ColorConfig {
    data class Select(
        val selectColumnId: ColumnId,
    ): ColorConfig

    data object DateColumnRange: ColorConfig

    /**
     * The default colour may be null.
     */
    data class Definition(
        val colorDefinitions: List<ColorDefinition>,
        val defaultColor: String?
    ): ColorConfig
}
