package com.telsavik.airtable.component.view.airtableviews.config.filter.condition

/**
 * Simple object that holds the spinner selection and its options.
 *
 * The selectionIndex is derived from the options and the selection, so it can't be set independently.
 */
data class SpinnerOptionsAndSelection<T>(
    val options: List<T>,
    val selection: T,
) {
    /**
     * Computed once at construction from the list and selection; it is -1 when the selection is
     * not in the options, so callers must handle a missing match.
     */
    val selectionIndex = options.indexOf(selection)
}
