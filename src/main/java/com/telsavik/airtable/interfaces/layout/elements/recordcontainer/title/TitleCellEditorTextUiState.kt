/*
 * Holds the title text to show, which is empty until a value is supplied.
 */
package com.telsavik.airtable.interfaces.layout.elements.recordcontainer.title

internal data class TitleCellEditorTextUiState(
    val displayString: String = "",
)
