/*
 * Draws a button page element whose action this renderer does not carry out. It passes a status,
 * the local error-dialog callback and an empty click handler into the shared button content.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.telsavik.airtable.interfaces.layout.elements.button.ButtonPageElementContent
import com.telsavik.airtable.interfaces.layout.elements.button.createButtonPageElementUiState
import com.telsavik.airtable.interfaces.lib.compose.ui.button.ButtonRenderStatus
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.buttons.ButtonPageElementAction
import io.sentry.compose.SentryModifier.sentryTag

object UnsupportedButtonPageElementRenderer : ButtonPageElementRenderer {
    @Composable
    override fun Content(element: PageElement.Button, modifier: Modifier) {
        // An action of type Unknown maps to the Unknown status. Every other action, whatever its
        // type, is marked Unsupported.
        val status = when (element.action) {
            is ButtonPageElementAction.Unknown -> ButtonRenderStatus.Unknown
            else -> ButtonRenderStatus.Unsupported
        }
        val uiState = createButtonPageElementUiState(status, element)
        val navigationCallbacks = LocalInterfaceNavigationCallbacks.current
        // Keyed on the callbacks, so the remembered function reference is rebuilt only when the
        // composition local supplies a different object.
        val onError: (String) -> Unit = remember(navigationCallbacks) { navigationCallbacks::displayErrorDialog }
        // The click handler is an empty lambda remembered once, so pressing the button runs no
        // action.
        val onClick = remember { {} }
        ButtonPageElementContent(
            uiState = uiState,
            displayErrorDialog = onError,
            onTriggerButtonAction = onClick,
            modifier = Modifier.sentryTag("Content").then(modifier),
        )
    }
}
