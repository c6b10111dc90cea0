/*
 * Models the states an add-foreign-row button can be in. Each subclass passes a fixed
 * ButtonRenderStatus, and the base class combines it with the button element into a generic button
 * UI state, so shared rendering reads genericButtonUiState from any state. Only Ready carries the
 * data needed to add a row.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.interfaces.layout.elements.button.ButtonPageElementUiState
import com.telsavik.airtable.interfaces.layout.elements.button.createButtonPageElementUiState
import com.telsavik.airtable.interfaces.lib.compose.ui.button.ButtonErrorMessage
import com.telsavik.airtable.interfaces.lib.compose.ui.button.ButtonRenderStatus
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.buttons.ButtonPageElementAction

sealed class AddForeignRowButtonPageElementUiState(
    element: PageElement.Button,
    renderStatus: ButtonRenderStatus,
) {
    /**
     * Computed once in the initializer from the constructor arguments, so it stays fixed for the
     * instance's lifetime.
     */
    val genericButtonUiState: ButtonPageElementUiState = createButtonPageElementUiState(renderStatus, element)

    class Loading(
        element: PageElement.Button,
    ) : AddForeignRowButtonPageElementUiState(
        element = element,
        renderStatus = ButtonRenderStatus.Loading,
    )

    /**
     * Falls back to the UNSUPPORTED error message when no message is passed.
     */
    class DisabledError(
        element: PageElement.Button,
        buttonErrorMessage: ButtonErrorMessage = ButtonErrorMessage.UNSUPPORTED,
    ) : AddForeignRowButtonPageElementUiState(
        element = element,
        renderStatus = ButtonRenderStatus.DisabledError(buttonErrorMessage)
    )

    class Unsupported(
        element: PageElement.Button,
    ) : AddForeignRowButtonPageElementUiState(
        element = element,
        renderStatus = ButtonRenderStatus.Unsupported
    )

    /**
     * Being a data class, two Ready states with equal fields compare equal; rowId is required,
     * while the create-record page and primary column may be null.
     */
    data class Ready(
        val element: PageElement.Button,
        val action: ButtonPageElementAction.AddForeignRow,
        val rowId: RowId,
        val canLinkMultipleRecords: Boolean,
        val createRecordPageId: PageId?,
        val primaryColumnId: ColumnId?,
    ) : AddForeignRowButtonPageElementUiState(
        element = element,
        renderStatus = ButtonRenderStatus.Success
    )
}
