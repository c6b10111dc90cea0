package com.telsavik.airtable.interfaces.layout.elements.button.renderers

import com.telsavik.airtable.interfaces.layout.elements.button.ButtonPageElementUiState

/**
 * Pairs the button's display state with a one-way signal to leave the page.
 */
data class DeleteRowButtonUiState(
    val buttonState: ButtonPageElementUiState,
    /**
     * If true, the Delete took place and the user should be navigated away from the current page.
     */
    val isRowDeleted: Boolean,
)
