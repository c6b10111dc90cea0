/*
 * Models the three states of a row-URL navigation button and maps each one to the shared button UI
 * state. Each subclass fixes its own render status. The base class then derives genericState once,
 * at construction.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers

import com.telsavik.airtable.interfaces.layout.elements.button.ButtonPageElementUiState
import com.telsavik.airtable.interfaces.layout.elements.button.createButtonPageElementUiState
import com.telsavik.airtable.interfaces.lib.compose.ui.button.ButtonErrorMessage
import com.telsavik.airtable.interfaces.lib.compose.ui.button.ButtonRenderStatus
import com.telsavik.airtable.model.lib.interfaces.PageElement

sealed class NavigateToRowUrlButtonPageElementUiState private constructor(
    private val renderStatus: ButtonRenderStatus,
    private val buttonElement: PageElement.Button,
) {
    class Loading(
        buttonElement: PageElement.Button,
    ) : NavigateToRowUrlButtonPageElementUiState(ButtonRenderStatus.Loading, buttonElement)

    /**
     * The error message is wrapped in DisabledError, so genericState carries that same message.
     */
    class Error(buttonElement: PageElement.Button, val errorMessage: ButtonErrorMessage) :
        NavigateToRowUrlButtonPageElementUiState(ButtonRenderStatus.DisabledError(errorMessage), buttonElement)

    /**
     * The renderer opens this URL when the button is triggered.
     */
    class Ready(
        buttonElement: PageElement.Button,
        val urlToOpen: String,
    ) : NavigateToRowUrlButtonPageElementUiState(ButtonRenderStatus.Success, buttonElement)

    /**
     * The value is fixed when the object is built, so changing the display requires a new state
     * object.
     */
    val genericState: ButtonPageElementUiState = createButtonPageElementUiState(renderStatus, buttonElement)
}
