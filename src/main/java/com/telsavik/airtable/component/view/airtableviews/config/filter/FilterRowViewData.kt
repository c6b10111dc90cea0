package com.telsavik.airtable.component.view.airtableviews.config.filter

/** Id of a filter condition or condition group row: the filter's own id. */
typealias FilterRowId = String

/**
 * One row of the filter list: a column comparison or a condition group, at its nesting [level].
 */
sealed interface FilterRowViewData {
    val id: FilterRowId
    val level: Int
    val type: FilterRowType
}
