package com.telsavik.airtable.component.view.airtableviews.config.filter

/**
 * Represents configuration data for dropdown spinners
 * used in the filter UI.
 *
 * @property options All valid options to present
 * @property selection Currently selected option
 * @property selectionIndex Index of the currently selected option
 */
data class SpinnerOptionsAndSelection<T>(
    val options: List<T>,
    val selection: T,
) {
    /**
     * Uses equals matching; it is -1 when selection is not in options, and the first match when
     * duplicates exist.
     */
    val selectionIndex = options.indexOf(selection)
}
