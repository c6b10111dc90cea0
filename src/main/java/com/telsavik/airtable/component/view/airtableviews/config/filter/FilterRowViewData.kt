package com.telsavik.airtable.component.view.airtableviews.config.filter

/**
 * Sealed, so the only row kinds are the two data classes in this package.
 */
sealed interface FilterRowViewData {
    val id: String
    val level: Int
    val type: FilterRowType
}
