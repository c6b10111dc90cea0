/*
 * Holds what the update-row button renders: its button UI state, plus an optional next row to
 * navigate to, which defaults to none.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers

import com.telsavik.airtable.interfaces.layout.elements.button.ButtonPageElementUiState
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceElement

data class UpdateRowButtonViewState(
    val buttonUiState: ButtonPageElementUiState,
    val nextRowSequenceElement: RowSequenceElement? = null,
)
