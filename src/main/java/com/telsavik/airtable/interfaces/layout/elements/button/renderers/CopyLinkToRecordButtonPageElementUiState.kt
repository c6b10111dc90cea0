package com.telsavik.airtable.interfaces.layout.elements.button.renderers

import com.telsavik.airtable.interfaces.layout.elements.button.ButtonPageElementUiState
import com.telsavik.airtable.interfaces.layout.elements.button.createButtonPageElementUiState
import com.telsavik.airtable.interfaces.lib.compose.ui.button.ButtonErrorMessage
import com.telsavik.airtable.interfaces.lib.compose.ui.button.ButtonRenderStatus
import com.telsavik.airtable.model.lib.interfaces.PageElement

/**
 * Each subclass fixes the render status passed to the shared button state, so callers pick a
 * subclass rather than building a status themselves.
 */
sealed class CopyLinkToRecordButtonPageElementUiState(
    element: PageElement.Button,
    renderStatus: ButtonRenderStatus,
) {
    /**
     * Built once at construction from the status and element; a changed element or link needs a
     * new state object.
     */
    val genericButtonUiState: ButtonPageElementUiState = createButtonPageElementUiState(renderStatus, element)

    // An error that should disable the button, including:
    //  a. The button has no row input configured
    //  b. We couldn't bind the data source to the button
    class DisabledError(
        element: PageElement.Button,
        buttonErrorMessage: ButtonErrorMessage = ButtonErrorMessage.UNSUPPORTED,
    ) : CopyLinkToRecordButtonPageElementUiState(
        element = element,
        renderStatus = ButtonRenderStatus.DisabledError(buttonErrorMessage),
    )

    /**
     * Shown while the link is not yet known, and it has no text to copy.
     */
    class Loading(
        element: PageElement.Button,
    ) : CopyLinkToRecordButtonPageElementUiState(
        element = element,
        renderStatus = ButtonRenderStatus.Loading,
    )

    // The link was successfully generated and is ready to copy.
    class Ready(
        element: PageElement.Button,
        val textToCopy: String,
    ) : CopyLinkToRecordButtonPageElementUiState(
        element = element,
        renderStatus = ButtonRenderStatus.Success,
    )

    // The button's action is not a copy-link-to-record action.
    class Unsupported(
        element: PageElement.Button,
    ) : CopyLinkToRecordButtonPageElementUiState(
        element = element,
        renderStatus = ButtonRenderStatus.Unsupported,
    )
}
