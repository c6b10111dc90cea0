package com.telsavik.airtable.interfaces.layout.elements.button.renderers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.telsavik.airtable.R
import com.telsavik.airtable.android.core.lib.utils.RegularExpressions
import com.telsavik.airtable.interfaces.layout.elements.button.ButtonPageElementUiState
import com.telsavik.airtable.interfaces.layout.elements.button.createButtonPageElementUiState
import com.telsavik.airtable.interfaces.lib.compose.ui.button.ButtonErrorMessage
import com.telsavik.airtable.interfaces.lib.compose.ui.button.ButtonRenderStatus
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.buttons.ButtonPageElementAction

/**
 * The state is rebuilt only when the button element changes, so URL validation does not rerun on
 * every recomposition.
 */
@Composable
internal fun rememberButtonUiState(button: PageElement.Button): ButtonPageElementUiState {
    return remember(button) {
        getButtonUiState(element = button)
    }
}

private fun getButtonUiState(element: PageElement.Button): ButtonPageElementUiState {
    // Any action other than a static URL renders as unsupported but keeps the same external-link
    // icon.
    return when (val action = element.action) {
        is ButtonPageElementAction.NavigateToStaticUrl -> {
            createButtonPageElementUiState(
                element = element,
                renderStatus = getRenderStatus(action),
                leadingIconResId = R.drawable.ic_arrow_square_out
            )
        }

        else -> {
            createButtonPageElementUiState(
                element = element,
                renderStatus = ButtonRenderStatus.Unsupported,
                leadingIconResId = R.drawable.ic_arrow_square_out
            )
        }
    }
}

/**
 * A URL that fails validation still renders the button, only disabled, carrying the specific error
 * message.
 */
private fun getRenderStatus(action: ButtonPageElementAction.NavigateToStaticUrl): ButtonRenderStatus {
    val errorIfInvalidForUrlRoutingString = getErrorMessageIfInvalidForUrlRoutingString(action.url)
    return when (errorIfInvalidForUrlRoutingString) {
        null -> ButtonRenderStatus.Success
        else -> ButtonRenderStatus.DisabledError(errorIfInvalidForUrlRoutingString)
    }
}

private fun getErrorMessageIfInvalidForUrlRoutingString(
    url: String,
): ButtonErrorMessage? {
    // Emptiness is checked before the pattern, so a blank URL reports a missing URL rather than an
    // invalid one.
    return when {
        url.isEmpty() -> ButtonErrorMessage.NO_CONFIGURED_URL
        // Only strings matching the URL-or-mailto pattern pass; anything else is reported as an
        // invalid URL.
        !RegularExpressions.URL_OR_MAILTO.matches(url) -> ButtonErrorMessage.INVALID_URL
        else -> null
    }
}
